/*
 * Delivers the customer-service info reply to AnnouncementPresenter's view. Unlike the
 * JsonPrimitive observers here, it receives an already-typed JsonBean<KeFuBean>, so no parser is
 * involved. Code 200 passes the data to showKeFuInfo. A null bean shows the generic info-error
 * toast, and other codes toast the server message only when it is non-empty.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class KeFuObserver implements Observer<JsonBean<KeFuBean>> {
    final AnnouncementPresenter presenter;

    KeFuObserver(AnnouncementPresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        presenter.mView.dismissLoadingView();
    }

    public void handleKeFuInfo(JsonBean<KeFuBean> jsonBean) {
        try {
            if (jsonBean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (jsonBean.getCode() == 200) {
                this.presenter.mView.showKeFuInfo(jsonBean.getData());
            } else if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, jsonBean.getMsg());
            }
        } catch (Exception e) {
            // Exceptions are only printed, with no toast; the loading view is still dismissed by
            // onComplete.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonBean<KeFuBean> jsonBean) {
        handleKeFuInfo(jsonBean);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
