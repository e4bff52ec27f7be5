/*
 * Handles the reply to a username-and-password registration for RegisterPresenter. Each value is
 * parsed into a JsonBean<UserLoginBean>. Code 200 calls normalRegisterSuccess with the data and
 * the same credentials, and a null parse shows the generic info-error toast. Other codes toast the
 * server message only when it is non-empty. The loading view shown by the presenter is hidden in
 * both terminal callbacks.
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

class NormalRegisterObserver implements Observer<JsonPrimitive> {
    /**
     * Kept, with username, so the success callback receives the credentials that were submitted.
     */
    final String password;
    final RegisterPresenter presenter;
    final String username;

    NormalRegisterObserver(RegisterPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
    }

    public void handleNormalRegister(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<UserLoginBean> bean = new NormalRegisterParser(this).parse(jsonPrimitive);
            if (bean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (bean.getCode() == 200) {
                this.presenter.mView.normalRegisterSuccess(bean.getData(), this.username, this.password);
            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            // The exception is printed only, with no toast.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleNormalRegister(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
