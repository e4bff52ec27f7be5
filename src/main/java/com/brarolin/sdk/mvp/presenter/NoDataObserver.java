/*
 * Receives the response to the real-name submission made by RealNameAuthPresenter.submitRealName,
 * which shows a loading view first. Parsing goes through NoDataParser. Non-200 codes toast the
 * server message only if it is non-empty, and a null bean toasts the generic get_info_erro string.
 * Both terminal callbacks close the loading view.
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

/**
 * Handles a response that carries no payload. Code 200 on its own is enough to report real-name
 * success.
 */
class NoDataObserver implements Observer {
    final RealNameAuthPresenter presenter;

    NoDataObserver(RealNameAuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        // An error closes the loading view without showing any message to the user.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive value) {
        // Any exception from parsing or from onRealNameSuccess is caught and printed here, so it
        // does not propagate out of onNext.
        try {
            JsonBean<NoBean> bean = new NoDataParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    presenter.mView.onRealNameSuccess();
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
