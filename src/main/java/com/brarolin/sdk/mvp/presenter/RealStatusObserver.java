/*
 * Handles the reply to a real-name status check for RealNamePresenter. Each value is parsed into a
 * JsonBean<RealStatusBean>. Code 200 passes the data to getRealStatusSuccess, and a null parse
 * shows the generic info-error toast. Other codes toast the server message only when it is
 * non-empty. Both terminal callbacks dismiss the loading view.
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

class RealStatusObserver implements Observer<JsonPrimitive> {
    final RealNamePresenter presenter;

    RealStatusObserver(RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        // Stream errors give no toast: the loading view is dismissed and the view gets no status.
        this.presenter.mView.dismissLoadingView();
    }

    public void handleRealStatus(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<RealStatusBean> bean = new RealStatusParser(this).parse(jsonPrimitive);
            if (bean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (bean.getCode() == 200) {
                this.presenter.mView.getRealStatusSuccess(bean.getData());
            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            // The exception is printed only, and the view gets no status callback.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleRealStatus(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
