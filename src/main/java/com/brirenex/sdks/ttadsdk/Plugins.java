/*
 * Maps string actions from the host to ad SDK calls for banners, full-screen video and rewarded
 * video. init reads the app and splash IDs from manifest meta-data, initializes the SDK, creates
 * the single TTAdNative loader every load uses, and posts the splash launch. invoke posts each
 * recognized action to the UI thread and returns at once, so results come back later through
 * _handlerCallback to the handler number in the caller's params. Loaded ads and caller params stay
 * in fields between calls: a rewarded video must be loaded before it is shown, and a banner can be
 * preloaded or loaded and rendered by one show call.
 */
package com.brirenex.sdks.ttadsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.brirenex.sdks.base.Constants;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.json.JSONObject;

public class Plugins extends com.brirenex.sdks.base.Plugins {
    private static final String TAG = "ttadsdk";
    private static final int BANNER_AD_MIN_WIDTH = 300;
    private static final int BANNER_AD_MIN_HEIGHT = 57;

    /**
     * Created in init; every load method calls it, so init must run before any action is invoked.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * Banner ad currently held; _closeBanner destroys it and resets it to null, and
     * showInterstitialAd writes this same field.
     */
    private TTNativeExpressAd mTTAd = null;
    /**
     * Params of the latest banner request; the close callback goes to this object's handler, and
     * hideBanner does nothing while it is null.
     */
    private JSONObject mBannerParams = null;
    /**
     * Set by hideBanner and cleared by load/show, so a banner load that finishes after a hide is
     * not rendered.
     */
    private boolean mBannerClosed = false;
    /**
     * True from loadBanner until hideBanner; lets showBanner render the preloaded ad instead of
     * starting a new load.
     */
    private boolean mLoadBanner = false;

    private TTNativeExpressAd mInterstitialAd = null;
    private JSONObject mInterstitialParams = null;
    private TTFullScreenVideoAd mttFullVideoAd = null;

    /**
     * Loaded rewarded ad waiting to be shown; showVideoAd clears it, so each load can be played
     * once.
     */
    private TTRewardVideoAd mRewardVideoAd = null;
    private JSONObject mVideoLoadParams = null;
    /**
     * Target of the play-result callbacks; set by showVideoAd and cleared by loadVideoAd and on
     * video error.
     */
    private JSONObject mVideoShowParmas = null;
    /**
     * Set when playback completes; onAdClose uses it to choose between success and failure.
     */
    private boolean mVideoShowSuccess = false;

    public Plugins() {
        // Capability flags are bit values OR-ed together, declaring splash, banner, insert and
        // video support.
        super("ttadsdk", Constants.PLUGINS_ENUM_AD_SPLASH | Constants.PLUGINS_ENUM_AD_BANNER | Constants.PLUGINS_ENUM_AD_INSERT | Constants.PLUGINS_ENUM_AD_VIDEO);
    }

    /**
     * Calls super.init first, which is where mActivity used below comes from.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        String appId = "";
        String name = "";
        try {
            // Both meta-data keys must be present in the manifest; only NameNotFoundException is
            // caught here.
            ApplicationInfo appInfo = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
            appId = appInfo.metaData.get("TTADSDK_APPID").toString();
            // The splash ID is stored in a static field on SplashActivity rather than in this
            // plugin.
            SplashActivity.SPLASH_ID = appInfo.metaData.get("TTADSDK_SPLASHID").toString();
            name = "单挑篮球";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup failed, appId and name stay at their empty defaults and are passed
        // to the SDK as they are.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(name)
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build());
        SplashActivity.SDK_INITED = true;
        // The loader is bound to the host activity, which the SDK uses when it later shows
        // full-screen ads.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        if (SplashActivity.SDK_INITED) {
            // Starting an activity is posted to the UI thread because init may be called from
            // another thread.
            mActivity.runOnUiThread(new SplashLauncher(this));
        }
    }

    /**
     * The returned JSON only reports whether the action name was recognized; the ad outcome
     * arrives later through the handler callback.
     */
    @Override
    public String invoke(String action, final JSONObject params) {
        Log.d(TAG, "call invoide with params==================" + action + params.toString());
        // Every case posts its work to the UI thread because these methods add and remove views
        // and start ad activities.
        switch (action) {
        case "loadBanner":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    loadBannerAd(params);
                }
            });
            break;
        case "showBanner":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    showBannerAd(params);
                }
            });
            break;
        case "hideBanner":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    hideBannerAd(params);
                }
            });
            break;

        case "showInsert":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    showFullVideo(params);
                }
            });
            break;
        case "hideInsert":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    hideFullVideo(params);
                }
            });
            break;

        case "loadVideo":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    loadVideoAd(params);
                }
            });
            break;
        case "showVideo":
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    showVideoAd(params);
                }
            });
            break;

        default:
            // Nulling the action marks it unrecognized: "showVideo" yields {"success":true}, while
            // "foo" yields {"success":false} and nothing is posted.
            action = null;
            break;
        }
        JSONObject result = null;
        try {
            result = new JSONObject(String.format("{\"%s\":%s}", "success", action != null ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "call back return result==================" + (result != null ? result.toString() : ""));
        // Returns an empty string only if building the result JSON threw.
        return result != null ? result.toString() : "";
    }

    /**
     * Preloads a banner without rendering it; showBanner later renders it through the mLoadBanner
     * path.
     */
    private void loadBannerAd(final JSONObject params) {
        // Closing first sends the close callback to the old params before they are replaced just
        // below.
        if (mTTAd != null) _closeBanner();

        mLoadBanner = true;
        mBannerClosed = false;
        mBannerParams = params;

        String adId = params.optString("adId");
        // Missing width or height fields read as 0 because optInt defaults to 0.
        int width = params.optInt("width");
        int height = params.optInt("height");
        int align = params.optInt("align", -1);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // On an empty result mTTAd stays null, so a later showBanner falls through and
                // starts a fresh load.
                if (list == null || list.size() == 0) {
                    return;
                }

                mTTAd = list.get(0);
                // The listener is bound now so that a later render places the view; render itself
                // is left to showBanner.
                bindBannerAdListener(mTTAd);
            }
        });
    }

    /**
     * Renders the preloaded banner if there is one; otherwise loads a new banner and renders it as
     * soon as it arrives.
     */
    private void showBannerAd(final JSONObject params) {
        if (mLoadBanner && mTTAd != null) {
            if (!mBannerClosed) mTTAd.render();
            return;
        }
        // Reached when nothing was preloaded or the preload has not finished, so any stale ad is
        // dropped before loading.
        if (mTTAd != null) _closeBanner();

        mBannerClosed = false;
        mBannerParams = params;

        String adId = params.optString("adId");
        int width = params.optInt("width");
        int height = params.optInt("height");
        int align = params.optInt("align", -1);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                mTTAd = list.get(0);
                bindBannerAdListener(mTTAd);
                // Skips rendering when hideBanner ran while this load was in flight.
                if (!mBannerClosed) mTTAd.render();
            }
        });
    }

    /**
     * Render success is where the banner view is sized, attached to the parent view and anchored
     * to its bottom.
     */
    private void bindBannerAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.e("ExpressView", "render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:");

                int orientation = mActivity.getResources().getConfiguration().orientation;
                // Width is floored at 300 and height at 57 when positive: 320 stays 320 and 200
                // becomes 300, while 0 becomes MATCH_PARENT in portrait or WRAP_CONTENT in
                // landscape.
                width = width > 0 ? Math.max(BANNER_AD_MIN_WIDTH, width) : (orientation == Configuration.ORIENTATION_PORTRAIT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
                height = height > 0 ? Math.max(BANNER_AD_MIN_HEIGHT, height) : ViewGroup.LayoutParams.WRAP_CONTENT;

                // Only positive widths are converted from dp; the negative layout constants are
                // passed through as they are, e.g. 320 dp at density 2.0 gives 640 px.
                int widthPx = width > 0 ? dip2px(mActivity, width) : (int) width;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                ViewGroup parent = getParentView();
                // For a pixel width the margin centers the banner horizontally: a 1080 px parent
                // and a 640 px banner give a left margin of 220 px.
                params.leftMargin = (parent.getWidth() - widthPx) / 2;
                // A view can have only one parent, and addView throws if it is still attached
                // elsewhere, so it is detached first.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                parent.addView(view, params);

                Log.d(TAG, String.format("parent view size width = %d, height = %d", parent.getWidth(), parent.getHeight()));
            }
        });
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 57 dp at
     * density 1.5 is 85.5, plus 0.5 gives 86.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Flags are cleared before the null check so that a load still in flight does not render even
     * when nothing has been attached yet.
     */
    private void hideBannerAd(JSONObject params) {
        mLoadBanner = false;
        mBannerClosed = true;
        if (mBannerParams == null) return;
        _closeBanner();
    }

    /**
     * Removes the view, destroys the ad and reports the close; the callback runs before
     * mBannerParams is cleared, because _handlerCallback drops calls whose params are null.
     */
    private void _closeBanner() {
        if (mTTAd != null) {
            View view = mTTAd.getExpressAdView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) ((ViewGroup) parent).removeView(view);
            }
            mTTAd.destroy();

            _handlerBannerCallback(Constants.ERROR_CODE_AD_CLOSE);
        }

        mBannerParams = null;
        mTTAd = null;
    }

    private void _handlerBannerCallback(int code) {
        // Reads mBannerParams at call time, so it reports to whichever banner request is current.
        _handlerCallback(mBannerParams, code, null);
    }

    /**
     * Loads an interaction express ad at a fixed 640x320 size and renders it at once; the ad is
     * shown from the render-success callback.
     */
    private void showInterstitialAd(JSONObject params) {
        String adId = params.optString("adId");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(640, 320)
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: ");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) return;

                mTTAd = list.get(0);
                bindInterAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    /**
     * The ad is shown only after rendering succeeds, and that callback shows whatever mTTAd holds
     * at that moment.
     */
    private void bindInterAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss: ");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                Log.e("ExpressView", "render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:");
                //返回view的宽高 单位 dp
                mTTAd.showInteractionExpressAd(mActivity);
            }
        });
    }

    private void hideInterstitialAd(JSONObject params) {
        if (mInterstitialParams == null) return;
        String adId = params.optString("adId", null);
        // Closes only a matching or unspecified ad: with "a" stored, hiding "b" returns, while
        // hiding "a" or passing no adId closes.
        if (adId != null && !adId.equals(mInterstitialParams.optString("adId"))) return;
        _closeInterstitial();
    }

    /**
     * Destroys the held ad and reports the close before clearing both fields, mirroring
     * _closeBanner.
     */
    private void _closeInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();

            _handlerInterstitialCallback(Constants.ERROR_CODE_AD_CLOSE);
        }

        mInterstitialParams = null;
        mInterstitialAd = null;
    }

    private void _handlerInterstitialCallback(int code) {
    }

    /**
     * Loads a full-screen video in the current screen orientation and shows it as soon as its data
     * arrives; nothing is kept for later calls and no result goes to the caller.
     */
    private void showFullVideo(JSONObject params) {
        int orientation = TTAdConstant.VERTICAL;
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = TTAdConstant.VERTICAL;
        } else {
            orientation = TTAdConstant.HORIZONTAL;
        }
        String adId = params.optString("adId");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: " + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                //获取视频缓存成功
                Log.d(TAG, "FullVideoAd video cached");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                //获取视频数据成功
                Log.d(TAG, "onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // Shows straight from the load callback without waiting for
                // onFullScreenVideoCached.
                mttFullVideoAd.showFullScreenVideoAd(mActivity);
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        //视频在播放或者继续播放的时候会回调
                        Log.d(TAG, "FullVideoAd onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //视频播放时点击会回调
                        Log.d(TAG, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        //当点击关闭按钮时会回调 比如全屏视频、插屏广告 一些模版广告上面有关闭按钮
                        Log.d(TAG, "FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        //指的是视频完整播放完毕
                        Log.d(TAG, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        //点击了跳过
                        Log.d(TAG, "FullVideoAd skipped");
                    }
                });
            }
        });
    }

    private void hideFullVideo(JSONObject params) {

    }

    /**
     * Resets the play state of any earlier show so a new cycle starts clean, then reports the load
     * result to the load params' handler.
     */
    private void loadVideoAd(JSONObject params) {
        mVideoLoadParams = params;
        mVideoShowParmas = null;
        mVideoShowSuccess = false;
        String adId = mVideoLoadParams.optString("adId");
        // The reward slot always requests horizontal playback, regardless of the current screen
        // orientation.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("guest1")   //用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.HORIZONTAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: " + message);
                // Load failure goes to the load handler; show params are untouched here.
                _handlerCallback(mVideoLoadParams, Constants.ERROR_CODE_AD_FAIL, null);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached: ");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoad: ");
                mRewardVideoAd = ad;
                // Success is reported once ad data arrives, before onRewardVideoCached.
                _handlerCallback(mVideoLoadParams, Constants.ERROR_CODE_SUCCESS, null);

                mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow: ");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "onAdVideoBarClick: ");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose: ");
                        // Completion decides the result: playing to the end then closing reports
                        // success, while closing after a skip or before the end reports failure.
                        if (mVideoShowSuccess == false) {
                            _handlerCallback(mVideoShowParmas, Constants.ERROR_CODE_AD_FAIL, "视频未播放结束");
                        } else {
                            _handlerCallback(mVideoShowParmas, Constants.ERROR_CODE_SUCCESS, "视频未播放结束");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "onVideoComplete: ");
                        mVideoShowSuccess = true;
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG, "onVideoError: ");
                        // Reports the failure immediately and clears the show params, so a later
                        // onAdClose finds null params and _handlerCallback drops it; each show
                        // gets one error report.
                        mVideoShowSuccess = false;
                        _handlerCallback(mVideoShowParmas, Constants.ERROR_CODE_AD_FAIL, "");
                        mVideoShowParmas = null;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Resets the flag so that closing after a skip reports failure.
                        mVideoShowSuccess = false;
                        Log.d(TAG, "onSkippedVideo: ");
                    }
                });
            }
        });
    }

    /**
     * Params are stored before the null check so the no-video failure also reaches the caller; a
     * second show without a new load takes that failure path.
     */
    private void showVideoAd(JSONObject params) {
        mVideoShowParmas = params;
        if (mRewardVideoAd == null) {
            _handlerCallback(mVideoShowParmas, Constants.ERROR_CODE_AD_FAIL, "当前没有可播放的视频");
            return;
        }
        mRewardVideoAd.showRewardVideoAd(mActivity);
        // Clearing the reference means each loaded ad is shown once; its listener still reports to
        // mVideoShowParmas.
        mRewardVideoAd = null;
    }

    private void destroyVideoAd(JSONObject params) {

    }

    /**
     * Callbacks are dropped when params are null or "handler" is missing or not positive (optInt
     * gives 0); msg is written into the caller's own JSON object, so it persists on later
     * callbacks that use the same params.
     */
    private void _handlerCallback(JSONObject params, int code, String msg) {
        if (params == null) return;
        int handler = params.optInt("handler");
        if (handler > 0) {
            if (msg != null) {
                try {
                    params.put("msg", msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            callback(handler, code, params);
        }
    }
}
