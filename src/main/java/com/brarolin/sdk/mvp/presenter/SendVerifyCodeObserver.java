/*
 * Handles the reply to a verification-code send request for CodeLoginPresenter. Each value is
 * parsed into a JsonBean<NoBean>. Code 200 calls sendVerifyCodeSuccess, and a null parse shows the
 * generic info-error toast. Both terminal callbacks dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class SendVerifyCodeObserver implements Observer<JsonPrimitive> {
    final CodeLoginPresenter presenter;

    SendVerifyCodeObserver(CodeLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
    }

    public void handleSendVerifyCode(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<NoBean> bean = new SendVerifyCodeParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    this.presenter.mView.sendVerifyCodeSuccess();
                }
                // This is not an else branch: a non-empty server message is toasted for every
                // code, so a 200 reply with a message both succeeds and toasts it.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(this.presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // The exception is printed only, with no toast and no success call.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleSendVerifyCode(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
