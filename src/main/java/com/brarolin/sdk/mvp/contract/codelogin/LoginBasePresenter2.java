package com.brarolin.sdk.mvp.contract.codelogin;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class LoginBasePresenter2 extends BasePresenter<LoginView2, LoginModel2> {
    public abstract void sendVerifyCode(String username, String phone);

    public abstract void loginWithCode(String phone, String username, String code);
}
