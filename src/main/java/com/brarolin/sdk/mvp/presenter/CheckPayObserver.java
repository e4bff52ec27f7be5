/*
 * Handles the order-status query started by CheckPayPresenter.checkPayOrder and reports a pay
 * status to the view through checkOrderStatusSuccess. Every failure path reports -1 instead of
 * calling a separate error method: a stream error, a null bean, a non-200 code and an exception.
 * The loading view is dismissed on completion and on error.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class CheckPayObserver implements Observer {
    final CheckPayPresenter presenter;

    CheckPayObserver(CheckPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleCheckPayResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.checkOrderStatusSuccess(-1);
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleCheckPayResult(JsonPrimitive value) {
        try {
            JsonBean<CheckPayBean> bean = new CheckPayParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // The status defaults to -1, so a 200 response with no data still reports a
                    // status. With data present, its getPayStatus value is passed through
                    // unchanged.
                    int payStatus = -1;
                    if (bean.getData() != null) {
                        payStatus = bean.getData().getPayStatus();
                    }
                    presenter.mView.checkOrderStatusSuccess(payStatus);
                } else {
                    // The -1 status is sent before the toast, so the view is told of the failure
                    // even when the server message is empty.
                    presenter.mView.checkOrderStatusSuccess(-1);
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                presenter.mView.checkOrderStatusSuccess(-1);
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            presenter.mView.checkOrderStatusSuccess(-1);
            e.printStackTrace();
        }
    }
}
