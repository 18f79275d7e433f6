/*
 * Stand-in for ByteDance's TT ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not
 * rebuilt here: it lets ttadsdk.Plugins and SplashActivity run. Only the members they call.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.d("TTAdSdk", "init appId=" + config.mAppId);
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
