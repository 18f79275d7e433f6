/*
 * Replacement for TalkingData's TDGAAccount: keeps the current account and logs every change.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    public enum Gender { UNKNOW, MALE, FEMALE }

    private static TDGAAccount sCurrent = null;
    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        sCurrent = new TDGAAccount(accountId);
        TalkingDataGA.record("setAccount", "accountId", accountId);
        return sCurrent;
    }

    public static TDGAAccount getTDGAccount(Context context) {
        return sCurrent;
    }

    /**
     * Each setter only writes a log line through TalkingDataGA.record, where TalkingData's SDK
     * reports the value to its analytics service.
     */
    public void setAccountType(AccountType type) {
        TalkingDataGA.record("setAccountType", "accountId", mAccountId, "type", type);
    }

    public void setAccountName(String accountName) {
        TalkingDataGA.record("setAccountName", "accountId", mAccountId, "accountName", accountName);
    }

    public void setLevel(int level) {
        TalkingDataGA.record("setLevel", "accountId", mAccountId, "level", level);
    }

    public void setGameServer(String gameServer) {
        TalkingDataGA.record("setGameServer", "accountId", mAccountId, "gameServer", gameServer);
    }

    public void setAge(int age) {
        TalkingDataGA.record("setAge", "accountId", mAccountId, "age", age);
    }

    public void setGender(Gender gender) {
        TalkingDataGA.record("setGender", "accountId", mAccountId, "gender", gender);
    }
}
