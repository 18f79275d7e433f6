/*
 * Routes named calls with JSON parameters into the TalkingDataGA analytics library. init reads an
 * app id and a channel from the manifest meta-data and starts the library. invoke first turns the
 * call name into an internal action code, then dispatches on that code to account, payment, item,
 * mission or custom-event calls, and returns a JSON string saying whether the name was recognized.
 * Only getDeviceID sends a result back, by writing into params and using the inherited callback.
 * The helpers use the inherited mActivity for package and account lookups.
 */
package com.brirenex.sdks.talkingdata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.brirenex.sdks.base.Constants;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Plugins extends com.brirenex.sdks.base.Plugins {
    /**
     * Serves as the log tag and is also passed to the base constructor along with
     * Constants.PLUGINS_ENUM_COLLECTION.
     */
    private static final String TAG = "talkingdata";

    public Plugins() {
        super(TAG, Constants.PLUGINS_ENUM_COLLECTION);
    }

    @Override
    public void init(Context context) {
        // super.init runs first, ahead of any use of mActivity below.
        super.init(context);
        Log.d(TAG, "call TalkingDataGA.init ================== start ");
        ApplicationInfo appinfo;
        // Both ids start as empty strings, so if the package lookup throws NameNotFoundException
        // they stay empty and the library is still initialized with them.
        String appid = "";
        String channelid = "";
        try {
            // GET_META_DATA is needed for the returned ApplicationInfo to carry the manifest
            // meta-data bundle.
            appinfo = mActivity.getPackageManager()
                    .getApplicationInfo(mActivity.getPackageName(),
                            PackageManager.GET_META_DATA);

            appid = appinfo.metaData.getString("TAKINGDATA_APPID");
            channelid = appinfo.metaData.getString("TAKINGDATA_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TalkingDataGA.init(context, appid, channelid);
        Log.d(TAG, "call TalkingDataGA.init ================== ended ");

    }

    /**
     * Internal action codes, used only inside invoke; -1 in invoke stands for an unrecognized
     * name.
     */
    private static final int WHAT_NOLOGIN = 0;
    private static final int WHAT_POST_USER_DATA = 1;
    private static final int WHAT_REQUEST_PAY = 2;
    private static final int WHAT_PAY_SUCCEED = 3;

    private static final int WHAT_COLLECTION_REWARD = 4;
    private static final int WHAT_COLLECTION_PURCHASE = 5;
    private static final int WHAT_COLLECTION_USE = 6;
    private static final int WHAT_COLLECTION_MISSION = 7;
    private static final int WHAT_COLLECTION_COMPLETE = 8;
    private static final int WHAT_COLLECTION_FAIL = 9;
    private static final int WHAT_COLLECTION_EVENT = 10;
    private static final int WHAT_GET_DEVICE_ID = 11;


    @Override
    public String invoke(String name, JSONObject params) {

        // params must be non-null here, since its toString is called before any dispatch.
        Log.d(TAG, "call invoide with params==================" + name + params.toString());
        boolean successed = false;
        int methodId = -1;


        // Names are matched exactly and case-sensitively; an unknown name leaves methodId at -1,
        // which reaches the default branch and returns {"success":false}. For example "postUser"
        // maps to 1, runs _postUserData and returns {"success":true}.
        switch (name) {
            case "getDeviceID":
                methodId = WHAT_GET_DEVICE_ID;
                break;
            case "onPaySuccedd":
                methodId = WHAT_PAY_SUCCEED;
                break;
            case "onRequestPay":
                methodId = WHAT_REQUEST_PAY;
                break;
            case "onCollectionEvent":
                methodId = WHAT_COLLECTION_EVENT;
                break;
            case "onCollectionFail":
                methodId = WHAT_COLLECTION_FAIL;
                break;
            case "onCollectionComplete":
                methodId = WHAT_COLLECTION_COMPLETE;
                break;
            case "onCollectionMission":
                methodId = WHAT_COLLECTION_MISSION;
                break;
            case "onCollectionUse":
                methodId = WHAT_COLLECTION_USE;
                break;
            case "onCollectionPurchase":
                methodId = WHAT_COLLECTION_PURCHASE;
                break;
            case "onCollectionReward":
                methodId = WHAT_COLLECTION_REWARD;
                break;
            case "postUser":
                methodId = WHAT_POST_USER_DATA;
                break;
            case "nologin":
                methodId = WHAT_NOLOGIN;
                break;
        }


        switch (methodId) {
            case WHAT_PAY_SUCCEED:
                _paySuccess(params);
                successed = true;
                break;
            case WHAT_NOLOGIN:
                _noLoginSetting(params);
                successed = true;
                break;
            case WHAT_POST_USER_DATA:
                _postUserData(params);
                successed = true;
                break;
            case WHAT_REQUEST_PAY:
                _startPay(params);
                successed = true;
                break;
            case WHAT_COLLECTION_REWARD:
                // With org.json, a missing "amount" gives NaN from optDouble and a missing "desc"
                // gives an empty string.
                TDGAVirtualCurrency.onReward(params.optDouble("amount"), params.optString("desc"));
                successed = true;
                break;
            case WHAT_COLLECTION_PURCHASE:
                // optInt yields 0 when "amount" or "price" is absent or not numeric.
                TDGAItem.onPurchase(params.optString("name"), params.optInt("amount"), params.optInt("price"));
                successed = true;
                break;
            case WHAT_COLLECTION_USE:
                TDGAItem.onUse(params.optString("name"), params.optInt("amount"));
                successed = true;
                break;
            case WHAT_COLLECTION_MISSION:
                TDGAMission.onBegin(params.optString("name"));
                successed = true;
                break;
            case WHAT_COLLECTION_COMPLETE:
                TDGAMission.onCompleted(params.optString("name"));
                successed = true;
                break;
            case WHAT_COLLECTION_FAIL:
                TDGAMission.onFailed(params.optString("name"), params.optString("desc"));
                successed = true;
                break;
            case WHAT_COLLECTION_EVENT:
                // Every key of params is copied into the event map, including "name" itself, which
                // is also used as the event name.
                Map<String, Object> eventData = new HashMap<>();
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    eventData.put(key, params.opt(key));
                }
                TalkingDataGA.onEvent(params.optString("name"), eventData);
                successed = true;
                break;
            case WHAT_GET_DEVICE_ID:
                // The device id is written into the caller's params under "code", and params is
                // then handed to the callback; nothing is sent unless params holds a "handler"
                // greater than zero.
                String deviceID = TalkingDataGA.getDeviceId();
                try {

                    params.put("code", deviceID);
                    _handlerCallback(params, Constants.ERROR_CODE_SUCCESS, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The call counts as successful even if the put threw.
                successed = true;
                break;
            default:
                successed = false;
                break;
        }

        JSONObject json = null;
        try {
            // Produces {"success":true} or {"success":false}; if building the object fails, an
            // empty string is returned.
            json = new JSONObject(String.format("{\"%s\":%s}", "success", successed ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (json != null) ? json.toString() : "";

    }

    private void _noLoginSetting(final JSONObject params) {

        // Without a login, the device id obtained for mActivity becomes the account id and the
        // account is marked ANONYMOUS.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mActivity));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);


        // The null fallback makes the name optional: it is set only when "accountname" is present.
        String accountName = params.optString("accountname", null);
        if (accountName != null) {
            account.setAccountName(accountName);
        }
    }

    private void _postUserData(final JSONObject params) {
        // With an "accountId" that account is selected; otherwise the current account for
        // mActivity is fetched and updated.
        String accountId = params.optString("accountId", null);
        TDGAAccount account = null;

        if (accountId != null) {
            account = TDGAAccount.setAccount(accountId);
        } else {
            account = TDGAAccount.getTDGAccount(mActivity);
        }

        String accountName = params.optString("accountname", null);
        if (accountName != null) {
            account.setAccountName(accountName);
        }

        // Each field is applied only when its key is present; level and age are read as strings
        // and parsed, so "level":"12" becomes 12.
        String level = params.optString("level", null);
        if (level != null) {
            account.setLevel(Integer.parseInt(level));
        }

        String gameserver = params.optString("gameserver", null);
        if (gameserver != null) {
            account.setGameServer(gameserver);
        }

        String age = params.optString("age", null);
        if (age != null) {
            account.setAge(Integer.parseInt(age));
        }

        String gender = params.optString("gender", null);
        if (gender != null) {
            // Matching is exact and case-sensitive: "FEMALE" and "MALE" map directly, any other
            // value such as "female" becomes UNKNOW.
            if ("FEMALE".equals(gender)) {
                account.setGender(TDGAAccount.Gender.FEMALE);
            } else if ("MALE".equals(gender)) {
                account.setGender(TDGAAccount.Gender.MALE);
            } else {
                account.setGender(TDGAAccount.Gender.UNKNOW);
            }
        }

    }

    private void _startPay(final JSONObject params) {

        // Arguments go in the order orderId, name, price, priceType, amount, sdkname; missing
        // strings become empty and missing numbers NaN.
        TDGAVirtualCurrency.onChargeRequest(params.optString("orderId"),
                params.optString("name"),
                params.optDouble("price"),
                params.optString("priceType"),
                params.optDouble("amount"),
                params.optString("sdkname"));
    }

    /**
     * Success is reported by orderId alone, so it should match the orderId sent with the earlier
     * charge request.
     */
    private void _paySuccess(final JSONObject params) {
        TDGAVirtualCurrency.onChargeSuccess(params.optString("orderId"));
    }

    /**
     * Returns silently when params is null or its "handler" is absent or not positive, since
     * optInt yields 0 for a missing key.
     */
    private void _handlerCallback(final JSONObject params, int success, String msg) {

        if (params == null) {
            return;
        }
        int handlerId = params.optInt("handler");

        if (handlerId > 0) {
            // A message is added under "msg" only when one is given; getDeviceID passes null, so
            // its params carry only "code".
            if (msg != null) {
                try {
                    params.put("msg", msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            this.callback(handlerId, success, params);

        }
    }
}
