/*
 * Handles the reply to a verification-code login for CodeLoginPresenter. Each value is parsed into
 * a JsonBean<UserLoginBean>. Code 200 hands the user data, phone and code to loginWithCodeSuccess,
 * and a null parse shows the generic info-error toast. Other codes toast the server message only
 * when it is non-empty. Both terminal callbacks hide the loading view shown by the presenter.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class LoginWithCodeObserver implements Observer<JsonPrimitive> {
    /**
     * Stored, with phone, only to be passed back with a successful login.
     */
    final String code;
    final String phone;
    final CodeLoginPresenter presenter;

    LoginWithCodeObserver(CodeLoginPresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
    }

    public void handleLoginWithCode(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<UserLoginBean> bean = new LoginWithCodeParser(this).parse(jsonPrimitive);
            if (bean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (bean.getCode() == 200) {
                this.presenter.mView.loginWithCodeSuccess(bean.getData(), this.phone, this.code);
            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            // Unlike the account-login observer, a parse exception here is printed without any
            // toast.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleLoginWithCode(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
