/*
 * Base class for one SDK plugin, whose lifecycle hooks and invoke do nothing by default so
 * subclasses override only what they need. The host passes in the activity, a manager and the
 * game's views, and getParentView picks a container for plugin UI. Results travel back to script
 * through callback, which reaches the engine via Adpter, while payment events are forwarded to
 * collection plugins through the manager.
 */
package com.brirenex.sdks.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

public class Plugins
{
	public int 			pluginType = 0;
	public String 		name = null;
	public Activity		mActivity = null;

	protected PluginsManager		mPluginsMgr = null;
	private   GLSurfaceView			mSurfaceView = null;
	private   RelativeLayout 		parentView = null;

	public Plugins(String pluginName, int type)
	{
		name = pluginName;
		pluginType = type;
	}

	public void setPluginsManager(PluginsManager mgr)
	{
		mPluginsMgr = mgr;
	}

	/**
	 * Returns an empty string for every func; a subclass overrides this to act on func and params.
	 */
	public String invoke(String func, JSONObject params)
	{
		return "";
	}

	public void onResume()
	{
		
	}

	public void onPause()
	{

	}

	public void onDestroy()
	{

	}

	public void onNewIntent(Intent intent)
	{

	}
	
	public void onRestart()
	{

	}

	public void onStart()
	{

	}

	public void onStop()
	{

	}

	public boolean onBackPressed()
	{

		return false;
	}

	public void onConfigurationChanged(Configuration newConfig)
	{

	}

	public void onRestoreInstanceState(Bundle savedInstanceState)
	{

	}

	public void onSaveInstanceState(Bundle outState)
	{

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

	}

	// 初始初动作
	public void onCreate(Activity activity)
	{

	}

	public void init(Context context)
	{
		// The context must be an Activity, or the cast throws ClassCastException.
		mActivity = (Activity)context;
	}

	public void setGLSurfaceView(GLSurfaceView surfaceView)
	{
		mSurfaceView = surfaceView;
	}

	public void setGameView(View view)
    {
        parentView = (RelativeLayout)view;
    }

	/**
	 * A view set by setGameView wins; otherwise the surface view's parent is used, and null is
	 * returned if neither was set.
	 */
	public RelativeLayout getParentView() {
		if(parentView != null) {
			return parentView;
		} else if(mSurfaceView != null) {
			return (RelativeLayout) mSurfaceView.getParent();
		} else  {
			return null; 
		}
	}

	protected void callback(int handle, int code, JSONObject jsonObject) {
		try {
			JSONObject map = new JSONObject();
			map.put(Constants.KEY_HANDLER, handle);
			map.put(Constants.KEY_CODE, code);
			if (jsonObject != null) {
				map.put(Constants.KEY_PARAMS, jsonObject.toString());
			}
			// With handle 5, code 0 and no params this yields
			// androidcallback00({"handler":5,"code":0}); params go in as a JSON string, not as a
			// nested object.
			final String jsStr = "androidcallback00(" + map.toString() + ")";
			Adpter.call_java_script(jsStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onPayRequest(String cporderId, String payType, JSONObject order) {
		try {
			// Parsing the order's text copies it, so the caller's object is not changed; a null
			// order or an unset manager ends in the caught exception, and nothing is sent.
			JSONObject jsonmap = new JSONObject(order.toString());
			jsonmap.put(Constants.KEY_ORDERID, cporderId);
			jsonmap.put(Constants.KEY_PRICETYPE, payType);//支付类型
			jsonmap.put(Constants.KEY_NAME, name);
			mPluginsMgr.invokeWithType(Constants.PLUGINS_ENUM_COLLECTION, Constants.PLUGINS_FUNC_REQUEST_PAY, jsonmap.toString());	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void onPaySuccess(String cporderId) {
		try {
			JSONObject jsonmap = new JSONObject();
			jsonmap.put(Constants.KEY_ORDERID, cporderId);
			mPluginsMgr.invokeWithType(Constants.PLUGINS_ENUM_COLLECTION, Constants.PLUGINS_FUNC_PAY_SUCCEDD, jsonmap.toString());	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
