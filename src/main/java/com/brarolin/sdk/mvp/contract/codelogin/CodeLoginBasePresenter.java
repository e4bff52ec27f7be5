/*
 * Presenter base for code login. Both methods copy CodeLoginModel's argument lists exactly, with
 * phone before username at login.
 */
package com.brarolin.sdk.mvp.contract.codelogin;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class CodeLoginBasePresenter extends BasePresenter<CodeLoginView, CodeLoginModel> {
    public abstract void sendVerifyCode(String username, String phone);

    public abstract void loginWithCode(String phone, String username, String code);
}
