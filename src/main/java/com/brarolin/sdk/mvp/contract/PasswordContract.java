/*
 * Two ways to change a password share one contract: with the old password, or with a phone and a
 * verification code. Each way has its own model call and its own no-data success callback on the
 * view.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 修改密码：凭原密码，或凭手机验证码重设
 */
public interface PasswordContract {

    interface View extends IBaseView {
        void onUpdatePasswordSuccess();

        void onResetPasswordSuccess();
    }

    interface Model {
        Observable<JsonPrimitive> updatePassword(String oldPassword, String newPassword);

        Observable<JsonPrimitive> resetPassword(String phone, String vCode, String newPassword);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void updatePassword(String oldPassword, String newPassword);

        /**
         * The argument order matches the model's resetPassword: phone, code, then new password.
         */
        public abstract void resetPassword(String phone, String vCode, String newPassword);
    }
}
