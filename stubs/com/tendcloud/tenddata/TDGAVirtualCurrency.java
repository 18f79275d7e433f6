/*
 * Replacement for TalkingData's TDGAVirtualCurrency: logs each charge and reward record.
 */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
    /**
     * Only logs, where TalkingData's SDK reports each charge to its service.
     */
    public static void onChargeRequest(String orderId, String name, double price, String priceType,
                                       double amount, String sdkName) {
        TalkingDataGA.record("onChargeRequest", "orderId", orderId, "name", name, "price", price,
                "priceType", priceType, "amount", amount, "sdkName", sdkName);
    }

    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.record("onChargeSuccess", "orderId", orderId);
    }

    public static void onReward(double amount, String reason) {
        TalkingDataGA.record("onReward", "amount", amount, "reason", reason);
    }
}
