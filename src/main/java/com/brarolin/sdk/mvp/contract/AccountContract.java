/*
 * Groups the view, model and presenter for changing the bound phone. The presenter declares the
 * same two steps as the model, with the same arguments, and the view has one success callback for
 * each step.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 更换手机号：先校验原手机的验证码，再换绑新手机
 */
public interface AccountContract {

    interface View extends IBaseView {
        void onVerifyCodeSuccess();

        /**
         * Only this step hands a value back to the view, the change token; the verify step reports
         * success with no data.
         */
        void onChangePhoneSuccess(String changeToken);
    }

    interface Model {
        Observable<JsonPrimitive> verifyCode(String oldPhone, String vCode);

        Observable<JsonPrimitive> changePhone(String oldPhone, String newPhone, String vCode);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void verifyCode(String oldPhone, String vCode);

        public abstract void changePhone(String oldPhone, String newPhone, String vCode);
    }
}
