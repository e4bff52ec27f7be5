/*
 * Turns the reply to a red-packet claim into a success or failure call on the ReceiveRedPresenter
 * view. The claim counts as successful only when the code is 200 and the data reports an isReceive
 * value of 1. Every other parsed outcome calls lingRedFail, with a toast when the server sent a
 * message or when parsing returned null.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.ReceiveRedBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class ReceiveRedObserver implements Observer<JsonPrimitive> {
    final ReceiveRedPresenter presenter;

    ReceiveRedObserver(ReceiveRedPresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
    }

    public void handleReceiveRed(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<ReceiveRedBean> bean = new ReceiveRedParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // For example, code 200 with isReceive 0, or with no data at all, still fails.
                    if (bean.getData() == null || bean.getData().getIsReceive() != 1) {
                        this.presenter.mView.lingRedFail();
                    } else {
                        this.presenter.mView.lingRedSuccess();
                    }
                } else {
                    this.presenter.mView.lingRedFail();
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(this.presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                // The null case both toasts and fails, so the view is still told the claim did not
                // succeed.
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
                this.presenter.mView.lingRedFail();
            }
        } catch (Exception e) {
            // A parse exception calls neither lingRedSuccess nor lingRedFail.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleReceiveRed(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
