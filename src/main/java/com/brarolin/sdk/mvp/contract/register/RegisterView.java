/*
 * A failed check carries an error string; a successful registration returns the UserLoginBean with
 * the account and password.
 */
package com.brarolin.sdk.mvp.contract.register;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 注册：账号可用性检查，注册成功
 */
public interface RegisterView extends IBaseView {
    void checkOk();

    void checkFail(String error);

    void normalRegisterSuccess(UserLoginBean info, String account, String pass);
}
