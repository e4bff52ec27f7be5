/*
 * Phone code login: sendCode takes a username and a phone, verifyCode takes a phone and a code,
 * and both return a raw JsonPrimitive. On success the view gets a UserLoginBean and the account.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 手机号加验证码登录：发验证码，凭验证码登录
 */
public interface VerifyContract {

    interface VerifyView extends IBaseView {
        void sendCodeSuccess();

        void verifySuccess(UserLoginBean bean, String account);
    }

    interface Model {
        Observable<JsonPrimitive> sendCode(String username, String phone);

        /**
         * Unlike sendCode, no username is passed here.
         */
        Observable<JsonPrimitive> verifyCode(String phone, String code);
    }

    abstract class VerifyPresenter extends BasePresenter<VerifyView, Model> {
        public abstract void sendCode(String username, String phone);

        public abstract void verifyCode(String phone, String code);
    }
}
