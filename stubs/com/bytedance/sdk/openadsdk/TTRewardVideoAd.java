/*
 * Stand-in for the TT ad SDK's reward video: once shown, the video plays out on the main thread
 * (onAdShow, onVideoComplete, onRewardVerify, onAdClose), after the call that showed it returns.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    private final String mRewardName;
    private final int mRewardAmount;
    private RewardAdInteractionListener mListener = null;

    TTRewardVideoAd(AdSlot adSlot) {
        mRewardName = adSlot.mRewardName;
        mRewardAmount = adSlot.mRewardAmount;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mListener.onVideoComplete();
                mListener.onRewardVerify(true, mRewardAmount, mRewardName);
                mListener.onAdClose();
            }
        });
    }
}
