/*
 * One no-data callback run when real-name submission succeeds.
 */
package com.brarolin.sdk.mvp.contract.login;

import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 实名认证提交
 */
public interface LoginView extends IBaseView {
    void onRealNameSuccess();
}
