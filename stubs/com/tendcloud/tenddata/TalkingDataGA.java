/*
 * Replacement for the TalkingData Game Analytics SDK (com.tendcloud.tenddata), which no package
 * registry serves: it keeps a stable per-install device id and logs every record it is given,
 * with its values, under the tag "TalkingData". Only the members that talkingdata.Plugins calls.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    static final String TAG = "TalkingData";
    private static Context sContext = null;

    public static void init(Context context, String appId, String channelId) {
        sContext = context.getApplicationContext();
        record("init", "appId", appId, "channelId", channelId, "deviceId", getDeviceId(context));
    }

    public static String getDeviceId() {
        return getDeviceId(sContext);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent", "eventId", eventId, "eventData", eventData);
    }

    static void record(String what, Object... namesAndValues) {
        StringBuilder line = new StringBuilder(what);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            line.append(' ').append(namesAndValues[i]).append('=').append(namesAndValues[i + 1]);
        }
        Log.i(TAG, line.toString());
    }
}
