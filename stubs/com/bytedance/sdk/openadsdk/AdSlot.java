/*
 * Stand-in for the TT ad SDK's AdSlot: the code id, accepted size and reward of one ad request.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String mCodeId = null;
    float mExpressViewWidth = 0;
    float mExpressViewHeight = 0;
    String mRewardName = null;
    int mRewardAmount = 0;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) { mSlot.mCodeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewWidth = width;
            mSlot.mExpressViewHeight = height;
            return this;
        }
        public Builder setRewardName(String rewardName) { mSlot.mRewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { mSlot.mRewardAmount = rewardAmount; return this; }
        /**
         * From here on the setters drop their values in this stub, whereas the real SDK builder
         * stores them on the slot.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String mediaExtra) { return this; }

        public AdSlot build() {
            return mSlot;
        }
    }
}
