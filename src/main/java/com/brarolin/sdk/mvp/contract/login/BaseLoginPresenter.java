/*
 * Presenter base declaring real-name submission by name, id card number and game id.
 */
package com.brarolin.sdk.mvp.contract.login;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class BaseLoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public abstract void submitRealName(String realName, String idCard, String gameId);
}
