/*
 * Registration presenter base: checks a username, and registers with a username and password.
 */
package com.brarolin.sdk.mvp.contract.register;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class RegisterBasePresenter extends BasePresenter<RegisterView, RegisterModel> {
    public abstract void checkAccount(String username);

    public abstract void normalRegister(String username, String password);
}
