// A stand-in for the ad-attribution SDK's init settings: holds what the app sets, for AppLog to log.
package com.bytedance.applog;

/**
 * Keeps the app id, channel and flags. Nothing reads them except toString, which writes them as
 * one line for AppLog.init to log.
 */
public class InitConfig {
    private final String mAppId;
    private final String mChannel;
    private int mUriConfig;
    private boolean mEnablePlay;
    private boolean mAbEnable;
    private boolean mAutoStart;

    public InitConfig(String appId, String channel) {
        mAppId = appId;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }

    public void setAbEnable(boolean abEnable) {
        mAbEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        mAutoStart = autoStart;
    }

    @Override
    public String toString() {
        return "appId=" + mAppId + " channel=" + mChannel + " uriConfig=" + mUriConfig + " enablePlay=" + mEnablePlay
                + " abEnable=" + mAbEnable + " autoStart=" + mAutoStart;
    }
}
