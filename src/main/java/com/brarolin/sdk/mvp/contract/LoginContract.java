/*
 * Login by account and password, and automatic login by token. The model returns raw
 * JsonPrimitive, and the view gets a UserLoginBean on success.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 账号密码登录和自动登录
 */
public interface LoginContract {

    interface AccountLoginUi extends IBaseView {
        void acountLoginSuccess(UserLoginBean bean, String account, String psd);

        void autoLoginFail();

        void autoLoginSuccess(UserLoginBean bean, String account);
    }

    interface Model {
        Observable<JsonPrimitive> login(String account, String pwd);

        Observable<JsonPrimitive> autoLogin(String token);
    }

    abstract class Presenter extends BasePresenter<AccountLoginUi, Model> {
        public abstract void login(String account, String pwd);

        /**
         * The account is not sent to the model, which takes only the token; autoLoginSuccess is
         * the callback that receives an account, while autoLoginFail takes no arguments.
         */
        public abstract void autoLogin(String token, String account);
    }
}
