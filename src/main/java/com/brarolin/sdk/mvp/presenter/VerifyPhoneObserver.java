/*
 * Handles the verify-phone reply for ChangePhonePresenter. VerifyPhoneParser turns the emitted
 * JsonPrimitive into a JsonBean. On code 200, the view's verifySuccess gets a change token and the
 * phone number kept from the request. The loading view shown by verifyPhone is dismissed when the
 * stream errors or completes.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class VerifyPhoneObserver implements Observer {
    final ChangePhonePresenter presenter;
    final String phone;
    VerifyPhoneObserver(ChangePhonePresenter presenter, String phone) {
        this.presenter = presenter; this.phone = phone;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) { }
    @Override
    public void onNext(Object o) { handleChangeResponse((JsonPrimitive) o); }
    @Override
    public void onError(Throwable e) { presenter.mView.dismissLoadingView(); }
    @Override
    public void onComplete() { presenter.mView.dismissLoadingView(); }

    public void handleChangeResponse(JsonPrimitive data) {
        try {
            JsonBean<ChangePhoneBean> jsonBean = new VerifyPhoneParser(this).parse(data);
            // A null parse result shows the generic get_info_erro toast and skips the message
            // check.
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext,
                        MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                // The token falls back to an empty string, so a 200 reply with no data calls
                // verifySuccess("", phone) and never passes null.
                String token = "";
                if (jsonBean.getData() != null && !TextUtils.isEmpty(jsonBean.getData().getChangeToken())) {
                    token = jsonBean.getData().getChangeToken();
                }
                presenter.mView.verifySuccess(token, phone);
            }
            // This also runs after a success, so a 200 reply that carries a message both calls
            // verifySuccess and toasts the message.
            if (TextUtils.isEmpty(jsonBean.getMsg())) return;
            CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
