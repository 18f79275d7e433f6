/*
 * Forwards a script string to whichever game-engine JavaScript runtimes exist in the app, finding
 * their classes by reflection on first use so this code runs with either engine or neither.
 * call_java_script fills the three class fields once, then tries the Cocos bridge and then the
 * Laya bridge. If both are present the script runs in both; if neither is, nothing happens.
 */
package com.brirenex.sdks.base;

import android.util.Log;

import java.lang.reflect.Method;

public class Adpter {

    private static boolean inited = false;
    private static String TAG = "Adpter";
    private static Class<?> laya_conchJNI = null;
    private static Class<?> cocos_helper = null;
    private static Class<?> cocos_jsbrige = null;

    
    public static void call_java_script(String script) {
        lazy_init();
        try_call_jsb_eval(script);
        try_call_laya_conch(script);
    }

    /**
     * Returns null instead of throwing when the class is absent, and the try_ methods take a null
     * field to mean that engine is not present.
     */
    private static Class<?> get_class(String clzz) {
        try {
            return Class.forName(clzz);
        } catch (Exception e) {
            Log.e(TAG,"Can not find class: " + clzz);
            return null;
        }
    }

    private static void lazy_init() {
        if(inited) {
            return;
        }
        // The flag is set before the lookups, so a missing class is searched for and logged only
        // once, and later calls reuse the null.
        inited = true;
        
        laya_conchJNI = get_class("layaair.game.browser.ConchJNI");
        cocos_helper = get_class("org.cocos2dx.lib.Cocos2dxHelper");
        cocos_jsbrige = get_class("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
    }

    private static void try_call_laya_conch(String script) {
        if(laya_conchJNI != null) {
            try {
                Method method = laya_conchJNI.getMethod("RunJS", String.class);
                // The class object is passed as the receiver, which invoke ignores for a static
                // method.
                method.invoke(laya_conchJNI, script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * evalString is not called directly but posted through runOnGLThread, so the script runs later
     * on the engine's GL thread rather than the caller's; failures at either step are printed, not
     * thrown.
     */
    private static void try_call_jsb_eval(final String script) {
        if(cocos_helper != null && cocos_jsbrige != null) {
            try {
                Method method = cocos_helper.getMethod("runOnGLThread", Runnable.class);
                method.invoke(cocos_helper, new Runnable(){
                    @Override
                    public void run() {
                        try {
                            Method method = cocos_jsbrige.getMethod("evalString", String.class);
                            method.invoke(cocos_jsbrige, script);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
