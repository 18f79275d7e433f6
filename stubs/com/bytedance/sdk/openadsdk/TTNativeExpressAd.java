/*
 * Stand-in for the TT ad SDK's express ad (banner, interstitial): render() answers
 * onRenderSuccess with a plain View at the slot's accepted size.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View mView;
    private final float mWidth;
    private final float mHeight;
    private ExpressAdInteractionListener mListener = null;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mView = new View(context);
        mWidth = adSlot.mExpressViewWidth;
        mHeight = adSlot.mExpressViewHeight;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void render() {
        mListener.onRenderSuccess(mView, mWidth, mHeight);
    }

    public View getExpressAdView() {
        return mView;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void showInteractionExpressAd(Activity activity) {
        mListener.onAdShow(mView, getInteractionType());
    }

    public void destroy() {
        mListener = null;
    }
}
