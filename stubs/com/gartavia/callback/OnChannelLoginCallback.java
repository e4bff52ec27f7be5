// A stand-in for the aggregator host's channel login callback.
package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

public interface OnChannelLoginCallback {
    void onLoginSuccess(ChannelUserInfo userInfo);

    void onLogoutSuccess(String msg);
}
