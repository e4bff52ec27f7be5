// A stand-in for the aggregator host's app exit callback.
package com.gartavia.callback;

public interface OnAppExitCallBack {
    void ChannelSDKExit();

    void GameExit();
}
