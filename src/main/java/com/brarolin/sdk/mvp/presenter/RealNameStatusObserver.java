/*
 * Handles the real-name status query started by RealNameStatusPresenter.loadRealNameStatus. The
 * response is parsed into JsonBean<RealStatusBean>, and code 200 hands its data to
 * showRealNameStatus. Other codes toast a non-empty server message, a null bean toasts the generic
 * error string, and exceptions are printed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class RealNameStatusObserver implements Observer {
    final RealNameStatusPresenter presenter;

    RealNameStatusObserver(RealNameStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleRealNameStatusResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        // The loading view is dismissed on error and on completion, even though loadRealNameStatus
        // does not show one itself.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleRealNameStatusResult(JsonPrimitive value) {
        try {
            JsonBean<RealStatusBean> bean = new RealNameStatusParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // getData is passed on without a null check, so showRealNameStatus receives
                    // null when a 200 reply carries no data.
                    presenter.mView.showRealNameStatus(bean.getData());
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
