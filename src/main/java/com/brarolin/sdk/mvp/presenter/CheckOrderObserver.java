/*
 * Turns the checkOrderStatus response into a single checkOrderStatusSuccess call that carries a
 * pay status and the stored payWay. The JsonPrimitive is parsed with CheckOrderParser into a
 * JsonBean of CheckPayBean, and only code 200 with data supplies a real status. onError also
 * reports -1 before the loading view is dismissed.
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

/**
 * Handles checkOrderStatus; payWay is the one the presenter passed and is echoed with every
 * status.
 */
class CheckOrderObserver implements Observer {

    final OrderPresenter presenter;
    final String payWay;
    CheckOrderObserver(OrderPresenter presenter, String payWay) {
        this.presenter = presenter;
        this.payWay = payWay;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleResult((JsonPrimitive) o);
    }

    @Override
    public void onError(Throwable e) {
        // A network failure still reaches the view as status -1, so the view gets an answer for
        // this payWay even when no response arrives.
        presenter.mView.checkOrderStatusSuccess(-1, payWay);
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    // Every failure path reports a pay status of -1 to the view.
    public void handleResult(JsonPrimitive jsonElement) {
        try {
            JsonBean<CheckPayBean> jsonBean = new CheckOrderParser(this).parse(jsonElement);
            if (jsonBean == null) {
                presenter.mView.checkOrderStatusSuccess(-1, payWay);
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                // Example: code 200 with data whose payStatus is 1 reports (1, payWay), while code
                // 200 with null data keeps the default -1.
                int status = -1;
                if (jsonBean.getData() != null) {
                    status = jsonBean.getData().getPayStatus();
                }
                presenter.mView.checkOrderStatusSuccess(status, payWay);
            } else {
                presenter.mView.checkOrderStatusSuccess(-1, payWay);
                if (!TextUtils.isEmpty(jsonBean.getMsg()))  {
                    CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            }
        } catch (Exception e) {
            presenter.mView.checkOrderStatusSuccess(-1, payWay);
            e.printStackTrace();
        }
    }
}
