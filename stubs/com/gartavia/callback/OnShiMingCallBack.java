// A stand-in for the aggregator host's real-name check callback.
package com.gartavia.callback;

public interface OnShiMingCallBack {
}
