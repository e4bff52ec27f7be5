// A stand-in for the aggregator host's logout callback.
package com.gartavia.callback;

public interface OnLogoutCallBack {
    void onLogoutSuccess(String msg);
}
