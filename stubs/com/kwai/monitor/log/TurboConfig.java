// A stand-in for the ad-attribution SDK's settings (second ad network): holds what the app sets, for TurboAgent to log.
package com.kwai.monitor.log;

import android.content.Context;

/**
 * The builder fills one config and build returns that same object. Setters called after build
 * therefore still change it, and toString writes the fields for TurboAgent.init to log.
 */
public class TurboConfig {
    private String mAppId;
    private String mAppName;
    private String mAppChannel;
    private boolean mEnableDebug;

    @Override
    public String toString() {
        return "appId=" + mAppId + " appName=" + mAppName + " channel=" + mAppChannel + " debug=" + mEnableDebug;
    }

    public static class TurboConfigBuilder {
        private final TurboConfig mConfig = new TurboConfig();

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            mConfig.mAppChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            mConfig.mEnableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return mConfig;
        }
    }
}
