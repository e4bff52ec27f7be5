/*
 * Receives the createOrder response on the main thread, parses the JsonPrimitive into a JsonBean
 * of XiaDanBean with CreateOrderParser, and hands success to the view. Failures surface only as
 * toasts.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Handles createOrder; on code 200 it passes the XiaDanBean data and the stored payWay to
 * xiaDanSuccess.
 */
class CreateOrderObserver implements Observer {

    final OrderPresenter presenter;
    final String payWay;
    CreateOrderObserver(OrderPresenter presenter, String payWay) {
        this.presenter = presenter;
        this.payWay = payWay;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is treated as a JsonPrimitive, and handleResult does the parsing.
        handleResult((JsonPrimitive) o);
    }

    @Override
    public void onError(Throwable e) {
        // No failure callback reaches the view here, unlike CheckOrderObserver; onError only
        // closes the loading view.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive jsonElement) {
        try {
            JsonBean<XiaDanBean> jsonBean = new CreateOrderParser(this).parse(jsonElement);
            // A null parse result shows the generic toast and skips xiaDanSuccess.
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                // getData() is passed without a null check, so the view receives whatever the
                // parser produced for the data field.
                presenter.mView.xiaDanSuccess(jsonBean.getData(), payWay);
            } else {
                // Error codes with an empty or null message end silently, apart from the loading
                // view closing.
                if (!TextUtils.isEmpty(jsonBean.getMsg()))  {
                    CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and shown as the generic toast; the loading view is left to
            // onComplete or onError.
            e.printStackTrace();
            CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
        }
    }
}
