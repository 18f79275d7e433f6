/*
 * Stand-in for the TT ad SDK's configuration: keeps the app id, takes the other settings.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public static class Builder {
        private String mAppId = "";

        public Builder appId(String appId) { mAppId = appId; return this; }
        /**
         * Unlike the SDK's builder, these setters drop their argument; only appId reaches the
         * built config.
         */
        public Builder useTextureView(boolean use) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... networkTypes) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
