/*
 * Shows a full-screen splash layer over the activity's content as soon as init runs, and lets the
 * game change or remove it through invoke. showSplash builds a black RelativeLayout with a white
 * tips line and a white loading line at its bottom, and keeps them in three fields that every
 * other action reads, so init must come before any invoke. Each recognised action only posts its
 * UI work with runOnUiThread and returns at once. The answer tells whether the action was known,
 * not whether the change was made.
 */
package com.brirenex.sdks.local;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenex.sdks.base.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

// Covers the game with a splash view (background colour, tips, loading) until the game hides it.
public class Plugins extends com.brirenex.sdks.base.Plugins {
    private static final String TAG = "local";

    /**
     * Set by showSplash and not cleared by hideSplash, so later colour actions still act on the
     * removed layer.
     */
    private RelativeLayout mSplashView = null;
    private TextView mTipsText = null;
    private TextView mLoadingText = null;

    public Plugins() {
        super(Constants.SDK_NAME_LOCAL, Constants.PLUGINS_ENUM_SPLASH);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Views must be built on the UI thread; posting the work lets init be called from any
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                showSplash();
            }
        });
    }

    @Override
    public String invoke(String action, final JSONObject params) {
        Log.d(TAG, "call invoide with params==================" + action + params.toString());
        switch (action) {
        case Constants.PLUGINS_HIDE_SPLASH:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    hideSplash();
                }
            });
            break;
        case Constants.PLUGINS_SPLASH_SETFONTCOLOR:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // optInt gives 0 for a missing color, and 0 as an ARGB colour is fully
                    // transparent.
                    mTipsText.setTextColor(params.optInt("color"));
                    mLoadingText.setTextColor(params.optInt("color"));
                }
            });
            break;
        case Constants.PLUGINS_SPLASH_SETTIPS:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    setTips(params.optJSONArray("tips"));
                }
            });
            break;
        case Constants.PLUGINS_SPLASH_SETBGCOLOR:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mSplashView.setBackgroundColor(params.optInt("color"));
                }
            });
            break;
        case Constants.PLUGINS_SPLASH_LOADING:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Example: {"percent":42} shows 42%; a missing percent shows 0%.
                    mLoadingText.setText(params.optInt("percent") + "%");
                }
            });
            break;
        case Constants.PLUGINS_SPLASH_SHOWTEXTINFO:
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // INVISIBLE keeps the lines' space in the layout; a missing show counts as
                    // false and hides them.
                    int visibility = params.optBoolean("show") ? View.VISIBLE : View.INVISIBLE;
                    mTipsText.setVisibility(visibility);
                    mLoadingText.setVisibility(visibility);
                }
            });
            break;
        default:
            // A null action marks the answer as a failure below.
            action = null;
            break;
        }
        JSONObject result = null;
        try {
            // Gives {"success":true} for known actions and {"success":false} otherwise; the try is
            // there because the JSONObject constructor declares a checked JSONException, and a
            // failure would return an empty string.
            result = new JSONObject(String.format("{\"%s\":%s}", "success", action != null ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result != null ? result.toString() : "";
    }

    private void showSplash() {
        mSplashView = new RelativeLayout(mActivity);
        mSplashView.setBackgroundColor(Color.BLACK);

        LinearLayout textInfo = new LinearLayout(mActivity);
        textInfo.setOrientation(LinearLayout.VERTICAL);
        textInfo.setGravity(Gravity.CENTER_HORIZONTAL);
        mTipsText = new TextView(mActivity);
        mTipsText.setTextColor(Color.WHITE);
        mLoadingText = new TextView(mActivity);
        mLoadingText.setTextColor(Color.WHITE);
        textInfo.addView(mTipsText);
        textInfo.addView(mLoadingText);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSplashView.addView(textInfo, params);
        // addContentView stacks the layer above the existing content, so it covers the game until
        // removed.
        mActivity.addContentView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void hideSplash() {
        ViewParent parent = mSplashView.getParent();
        // A second hide finds no parent and does nothing.
        if (parent != null) ((ViewGroup) parent).removeView(mSplashView);
    }

    private void setTips(JSONArray tips) {
        StringBuilder text = new StringBuilder();
        // Example: ["a","b"] gives two lines, a and b; an empty array clears the tips.
        for (int i = 0; i < tips.length(); i++) {
            if (i > 0) text.append('\n');
            text.append(tips.optString(i));
        }
        mTipsText.setText(text);
    }
}
