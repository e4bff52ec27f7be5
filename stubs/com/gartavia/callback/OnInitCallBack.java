// A stand-in for the aggregator host's init callback.
package com.gartavia.callback;

public interface OnInitCallBack {
    void onInitSuccess(String msg);
}
