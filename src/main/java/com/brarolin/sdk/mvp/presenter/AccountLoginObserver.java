/*
 * Receives the raw JSON result of an account-and-password login and turns it into view updates for
 * the LoginPresenter that created it. The presenter shows a loading view before subscribing, and
 * this observer hides it in both terminal callbacks. Only onError adds a fixed login-error toast.
 * Each emitted value is parsed by AccountLoginParser into a JsonBean<UserLoginBean> and routed by
 * its code.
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

class AccountLoginObserver implements Observer<JsonPrimitive> {
    /**
     * Kept, with password, so a successful login can hand the same credentials back to the view
     * together with the server data.
     */
    final String account;
    final String password;
    final LoginPresenter presenter;

    AccountLoginObserver(LoginPresenter presenter, String accountStr, String passwordStr) {
        this.presenter = presenter;
        this.account = accountStr;
        this.password = passwordStr;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onError(Throwable e) {
        // Parse failures are caught inside handleAccountLogin, so this runs only for errors raised
        // upstream of onNext.
        this.presenter.mView.dismissLoadingView();
        CommUtils.showToast(this.presenter.mContext, "登陆请求出错，请稍后重试");
    }

    public void onComplete() {
        // Runs after onNext on the main thread, so the loading view stays up while the response is
        // being handled.
        this.presenter.mView.dismissLoadingView();
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleAccountLogin(jsonPrimitive);
    }

    /**
     * A null parse shows the generic toast. Code 200 calls the success callback with the data,
     * account and password. Other codes toast the server message only when it is non-empty. Any
     * exception is printed and shows the generic toast.
     */
    public void handleAccountLogin(JsonPrimitive jsonPrimitive) {
        try {
            AccountLoginParser accountLoginParser = new AccountLoginParser(this);
            JsonBean<UserLoginBean> userLoginBeanJsonBean = accountLoginParser.parse(jsonPrimitive);
            if (userLoginBeanJsonBean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (userLoginBeanJsonBean.getCode() == 200) {
                this.presenter.mView.acountLoginSuccess(userLoginBeanJsonBean.getData(), this.account, this.password);
            } else if (!TextUtils.isEmpty(userLoginBeanJsonBean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, userLoginBeanJsonBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
        }
    }
}
