/*
 * Stand-in for the TT ad SDK's splash ad: a plain blue View that, once its listener is set,
 * answers onAdShow and, SHOW_MILLIS later on the main thread, onAdTimeOver.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long SHOW_MILLIS = 3000;
    private final View mView;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(21, 101, 192));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(mView, TTAdConstant.INTERACTION_TYPE_BROWSER);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        }, SHOW_MILLIS);
    }
}
