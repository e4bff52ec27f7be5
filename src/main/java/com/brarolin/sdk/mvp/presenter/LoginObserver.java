/*
 * Handles the verification login response for VerifyPresenter. The raw JSON primitive is parsed
 * into JsonBean<UserLoginBean>, and code 200 passes the user data and the account given at
 * construction to verifySuccess. Other codes toast a non-empty server message, a null bean toasts
 * the generic get_info_erro string, and exceptions are only printed.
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

class LoginObserver implements Observer {
    final String account;
    final VerifyPresenter presenter;

    LoginObserver(VerifyPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleLoginResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        // The loading view is closed on both error and completion. No failure callback reaches the
        // view, unlike the auto login path.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleLoginResult(JsonPrimitive value) {
        // Exceptions from parsing or from verifySuccess are caught and printed here, so they do
        // not propagate out of onNext.
        try {
            JsonBean<UserLoginBean> bean = new LoginResponseParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    presenter.mView.verifySuccess(bean.getData(), account);
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
