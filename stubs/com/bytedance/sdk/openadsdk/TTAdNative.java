/*
 * Stand-in for the TT ad SDK's TTAdNative: a load whose code id is empty answers onError,
 * any other load hands over an ad at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int ERROR_NO_CODE_ID = 1;
    private static final String MESSAGE_NO_CODE_ID = "empty code id";

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadInteractionExpressAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        // Only an empty code id fails here; the real SDK also fails on network or no-fill errors.
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
        } else {
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, adSlot)));
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        }
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        }
    }

    /**
     * Answers at once inside this call and ignores timeout, unlike the real SDK, which loads
     * asynchronously and calls onTimeout when the wait runs out.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(adSlot.mCodeId)) {
            listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID);
        } else {
            listener.onSplashAdLoad(new TTSplashAd(mContext));
        }
    }
}
