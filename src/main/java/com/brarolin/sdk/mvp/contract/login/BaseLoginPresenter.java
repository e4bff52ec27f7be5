package com.brarolin.sdk.mvp.contract.login;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class BaseLoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public abstract void login(String account, String pd, String t);
}
