/*
 * Send success carries nothing; login success returns the UserLoginBean along with the phone and
 * code that were used.
 */
package com.brarolin.sdk.mvp.contract.codelogin;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 验证码登录
 */
public interface CodeLoginView extends IBaseView {
    void sendVerifyCodeSuccess();

    void loginWithCodeSuccess(UserLoginBean bean, String phone, String code);
}
