/*
 * Stand-in for the TT ad SDK's ad manager: makes the TTAdNative that loads the ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
