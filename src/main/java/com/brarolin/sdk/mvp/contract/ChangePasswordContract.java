/*
 * The presenter and the model both take the token and the new password in the same order. The
 * model yields a raw JsonPrimitive, and the view's only callback carries no data.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 找回密码第二步：凭找回凭证设置新密码
 */
public interface ChangePasswordContract {

    interface View extends IBaseView {
        void onChangePasswordSuccess();
    }

    interface Model {
        Observable<JsonPrimitive> changePassword(String changeToken, String newPwd);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void changePassword(String changeToken, String newPwd);
    }
}
