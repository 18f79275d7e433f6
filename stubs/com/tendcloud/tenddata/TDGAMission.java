/*
 * Replacement for TalkingData's TDGAMission: logs each mission record.
 */
package com.tendcloud.tenddata;

public class TDGAMission {
    /**
     * Only logs, where TalkingData's SDK reports missions to its service.
     */
    public static void onBegin(String missionId) {
        TalkingDataGA.record("onBegin", "missionId", missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("onCompleted", "missionId", missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("onFailed", "missionId", missionId, "cause", cause);
    }
}
