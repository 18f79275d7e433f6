/*
 * Stand-in for the TT ad SDK's express ad (banner, interstitial): render() answers
 * onRenderSuccess with a plain amber View that measures to the slot's accepted size in dp.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTNativeExpressAd {
    private final View mView;
    private final float mWidth;
    private final float mHeight;
    private ExpressAdInteractionListener mListener = null;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mView = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                float density = getResources().getDisplayMetrics().density;
                setMeasuredDimension(resolveSize((int) (mWidth * density), widthMeasureSpec), resolveSize((int) (mHeight * density), heightMeasureSpec));
            }
        };
        mView.setBackgroundColor(Color.rgb(255, 160, 0));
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

    /**
     * Succeeds at once on the calling thread; the real SDK renders asynchronously.
     */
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
        // Only reports onAdShow; the real SDK displays the interstitial over the given activity.
        mListener.onAdShow(mView, getInteractionType());
    }

    public void destroy() {
        mListener = null;
    }
}
