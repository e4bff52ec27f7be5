/*
 * Result callback that carries an untyped payload on success, or a module name, code and message
 * on failure.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
