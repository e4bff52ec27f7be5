/*
 * Phone binding in two steps, sending a code and then checking it, each keyed by username and
 * phone. The view has one no-data success callback per step.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 手机绑定：发验证码，校验后绑定
 */
public interface CodeContract {

    interface CodeView extends IBaseView {
        void sendCodeSuccess();

        void checkCodeSuccess();
    }

    interface Model {
        Observable<JsonPrimitive> sendCode(String username, String phone);

        /**
         * Same keys as sendCode, plus the code the user entered.
         */
        Observable<JsonPrimitive> checkCode(String username, String phone, String code);
    }

    abstract class CodePresenter extends BasePresenter<CodeView, Model> {
        public abstract void sendCode(String username, String phone);

        public abstract void checkCode(String username, String phone, String code);
    }
}
