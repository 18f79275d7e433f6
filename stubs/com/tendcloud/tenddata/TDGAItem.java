/*
 * Replacement for TalkingData's TDGAItem: logs each item record.
 */
package com.tendcloud.tenddata;

public class TDGAItem {
    public static void onPurchase(String item, int amount, double price) {
        TalkingDataGA.record("onPurchase", "item", item, "amount", amount, "price", price);
    }

    public static void onUse(String item, int amount) {
        TalkingDataGA.record("onUse", "item", item, "amount", amount);
    }
}
