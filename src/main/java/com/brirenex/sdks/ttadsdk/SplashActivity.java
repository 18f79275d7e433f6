/*
 * Runs as a separate activity that fills its screen with one splash ad. It finishes on an error, a
 * timeout, a skip or the end of the ad's time, which returns to the activity below it in the task.
 * The ad code id comes from the static SPLASH_ID, which is read once in onCreate, so it must be
 * set before this activity starts.
 */
package com.brirenex.sdks.ttadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

// Shows the splash ad of the TTADSDK_SPLASHID code over the whole screen, then closes back to the game.
public class SplashActivity extends Activity {
    private static final String TAG = "ttadsdk";
    /**
     * Milliseconds loadSplashAd may wait for an ad before answering onTimeout.
     */
    private static final int AD_TIME_OUT = 3000;

    public static boolean SDK_INITED = false;
    public static String SPLASH_ID = "";

    private FrameLayout mSplashContainer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays empty until the ad loads, so the screen is blank while waiting.
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "splash onError: " + message);
                finish();
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "splash onTimeout");
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "splash onSplashAdLoad");
                // The ad view is added only on load; on an error or a timeout nothing is shown
                // before finish.
                mSplashContainer.addView(ad.getSplashView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Clicks and shows are only logged; they leave the activity open.
                        Log.d(TAG, "splash onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "splash onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "splash onAdSkip");
                        // finish closes only this activity, so the one below resumes.
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "splash onAdTimeOver");
                        finish();
                    }
                });
            }
        }, AD_TIME_OUT);
    }
}
