/*
 * Builds one shared registry of SDK plugins: the constructor creates a fixed list of plugin
 * classes by reflection, and each manager call is then forwarded to those plugins. Calls are
 * routed either by exact plugin name, where the first match wins, or by a bit mask tested against
 * each plugin's pluginType. JSON parameter strings are parsed into a JSONObject before they are
 * forwarded. Activity lifecycle events go to every loaded plugin in load order. The splash helpers
 * build small JSON strings and send them to the plugin named Constants.SDK_NAME_LOCAL.
 */
package com.brirenex.sdks.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public class PluginsManager
{

	private static PluginsManager s_instance = null;
	private static String TAG = PluginsManager.class.getSimpleName();
	/**
	 * Holds only the plugins that loaded without error, kept in load order; that order decides
	 * which plugin wins in getPluginName, getPlugin and onBackPressed. The capacity of 5 is only
	 * the starting size and the list grows past it.
	 */
	private ArrayList<Plugins>		_pluginsList = null;

	

	// 单例模式获得上下文实例
	public static PluginsManager getInstance ()
	{
		if (null == PluginsManager.s_instance)
		{
			// The first call here runs the constructor, which loads every plugin.
			PluginsManager.s_instance = new PluginsManager();
		}
		return PluginsManager.s_instance;
	}

	public PluginsManager()
	{
		this._pluginsList = new ArrayList<Plugins>(5);
		// A class that is missing or fails to build is caught inside loadPlugin and skipped, so
		// the list can hold fewer plugins than are named here.
		loadPlugin("com.brirenex.sdks.local.Plugins");//添加独特的插件
		loadPlugin("com.brirenex.sdks.bugly.Plugins");
		loadPlugin("com.brirenex.sdks.talkingdata.Plugins");
		loadPlugin("com.brirenex.sdks.oppooffline.Plugins");
		loadPlugin("com.brirenex.sdks.vivooffline.Plugins");
		loadPlugin("com.brirenex.sdks.m4399offline.Plugins");
		loadPlugin("com.brirenex.sdks.yyb.Plugins");
		loadPlugin("com.brirenex.sdks.oppomobad.Plugins");
		loadPlugin("com.brirenex.sdks.vivoadsdk.Plugins");
		loadPlugin("com.brirenex.sdks.m4399ad.Plugins");
		loadPlugin("com.brirenex.sdks.ttadsdk.Plugins");
		loadPlugin("com.brirenex.sdks.topon.Plugins");
		loadPlugin("com.brirenex.sdks.m4399adunion.Plugins");
		Log.d(TAG, "load plugins completed========================" + this._pluginsList.size());
	}

    /**
     * A plugin matches when its pluginType shares any bit with aTypes. Example: plugins A, B and C
     * with types 1, 2 and 4, and aTypes 5, give "A#C".
     */
    public String getPluginNames(int aTypes) {
        Log.d(TAG, "getPluginNames========================" + aTypes);
        StringBuffer resultString = new StringBuffer();
        for (Plugins plugin : _pluginsList) {
            if((plugin.pluginType & aTypes) != 0) {
				// The '#' goes only between names, so there is no leading separator, and the
				// result is "" when nothing matches.
				if(resultString.length() > 0) {
					resultString.append("#");
				}
                resultString.append(plugin.name);
            }
        }
        Log.d(TAG, "getPluginNames get result with :::" + resultString.toString());
        return resultString.toString();
    }

	/**
	 * Returns the first match in load order, using the same any-bit test as getPluginNames.
	 */
	public String getPluginName(int aType) {
		Log.d(TAG, "getPluginName========================" + aType);
		for (Plugins plugin : _pluginsList) {
			if((plugin.pluginType & aType) != 0) {
				return plugin.name;
			}
		}
		return "";
	}

	public void invokeWithType(int aType, String func, String jsonParams) {
		JSONObject params = null;
		try {
			// If jsonParams is empty, null or malformed, params stays null, because the
			// NullPointerException from a null string is caught as well.
			if(jsonParams.length() > 0) {
				params = new JSONObject(jsonParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Plugins plugin : _pluginsList) {
            // Every matching plugin is invoked and any results are discarded.
            if((plugin.pluginType & aType) != 0) {
				plugin.invoke(func, params);
            }
        }
	}

	public String invokePlugin(String name, String func, String jsonParams)
	{
		Log.d(TAG, String.format("=================================invokePlugin %s %s %s ", name, func,jsonParams));
		JSONObject params = null;
		try {
			if(jsonParams.length() > 0) {
				params = new JSONObject(jsonParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An unknown name returns "" without invoking anything.
		Plugins plugin = getPlugin(name);
		if(plugin != null) {
			return plugin.invoke(func, params);
        } else {
			return "";
        }
	}

	// 动态创建类，获得插件
	private void loadPlugin(String className)
	{
		Plugins plugin = null;
		try
		{
			// The class needs a no-argument constructor it can reach and must extend Plugins;
			// otherwise the exception is caught and the plugin is skipped. The back-reference is
			// set before the plugin is added to the list.
			plugin = (Plugins) Class.forName(className).newInstance();
			plugin.setPluginsManager(this);
			_pluginsList.add(plugin);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private Plugins getPlugin(String name)
	{
		for (Plugins plugin : _pluginsList) {
			// Exact, case-sensitive match; the first plugin in load order wins.
			if(name.equals(plugin.name)) {
				return plugin;
			}
        }
		return null;
	}

	// 初始化插件
	public void init(Context ctx) 
	{
		// Passes the same Context to each plugin in load order.
		for (Plugins plugin : _pluginsList) {
			plugin.init(ctx);
        }
	}

	public void setGLSurfaceView(GLSurfaceView surfaceView)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.setGLSurfaceView(surfaceView);
        }
	}

	public void setGameView(View view) {
		for (Plugins plugin : _pluginsList) {
			plugin.setGameView(view);
        }
	}

	// region Activity lifecycle

	public void onResume()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onResume();
        }
	}
	
	public void onPause()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onPause();
        }
	}
	
	public void onDestroy()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onDestroy();
        }
	}
	
	public void onNewIntent(Intent intent)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onNewIntent(intent);
        }
	}
	
	public void onRestart()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onRestart();
        }
	}
	
	public void onStart()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onStart();
        }
	}
	
	public void onStop()
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onStop();
        }
	}
	
	public void onBackPressed()
	{
		for (Plugins plugin : _pluginsList) {
			// Stops at the first plugin that returns true, so later plugins never see the back
			// press.
			if (plugin.onBackPressed()) {
				break;
			}
        }
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onConfigurationChanged(newConfig);
        }
	}
	
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onRestoreInstanceState(savedInstanceState);
        }
	}
	
	public void onSaveInstanceState(Bundle outState)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onSaveInstanceState(outState);
        }
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		for (Plugins plugin : _pluginsList) {
			plugin.onActivityResult(requestCode, resultCode, data);
        }
	}

	public void hideSplash()
	{
		Log.d(TAG, "=================================hideSplash ");
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_HIDE_SPLASH, "{}");	
	}

	public void setSplashFontColor(int color)
	{
		// The color is written as a signed decimal int. For example, 0xFF0000 becomes
		// {"color":16711680}, and colors with the alpha bits set come out negative.
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_SPLASH_SETFONTCOLOR, String.format("{\"color\":%d}", color));	
	}

	public void setSplashTips(String[] tips)
	{
		StringBuffer tipsStrings = new StringBuffer();
		int length = tips.length;
		for (int i = 0; i < length; i++)
		{
			// JSONObject.quote escapes each tip and wraps it in quotes. Each tip is prefixed with
			// a comma, and the leading comma is removed below.
			tipsStrings.append("," + JSONObject.quote(tips[i]));
		}
		String tem = tipsStrings.toString();
		// Example: tips {"a","b"} give ,"a","b" here, and skipping the first character yields
		// {"tips":["a","b"]}. An empty array keeps index 0 and gives {"tips":[]}.
		int index = tem.length() > 0 ? 1 : 0;
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_SPLASH_SETTIPS, String.format("{\"tips\":[%s]}", tem.substring(index)));	
	}

	public void setSplashBgColor(int color)
	{
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_SPLASH_SETBGCOLOR, String.format("{\"color\":%d}", color));	
	}

	public void setSplashLoading(int percent)
	{
		// The percent is passed through without any range check.
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_SPLASH_LOADING, String.format("{\"percent\":%d}", percent));	
	}

	public void showSplashTextInfo(boolean show)
	{
		// Produces {"show":true} or {"show":false} as a bare JSON boolean.
		invokePlugin(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_SPLASH_SHOWTEXTINFO, String.format("{\"show\":%s}", show ? "true" : "false"));	
	}
}
