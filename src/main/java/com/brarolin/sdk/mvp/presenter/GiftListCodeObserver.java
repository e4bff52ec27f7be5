/*
 * Same flow as GiftCodeObserver, but for GiftPresenter's view, which it calls through
 * onReceiveResult. The raw primitive is parsed into a JsonBean of GiftCodeBean. Code 200 hands
 * over the gift code and returns before any toast; other codes toast a non-empty server message. A
 * null parse result toasts the generic get_info_erro string, and exceptions are printed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.GiftContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class GiftListCodeObserver
        implements Observer {

    final GiftPresenter presenter;

    GiftListCodeObserver(GiftPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive data) {
        try {
            JsonBean<GiftCodeBean> bean = new GiftListCodeParser(this).parse(data);
            if (bean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (bean.getCode() == 200) {
                // The code starts empty and is replaced only when data exists and its gift code is
                // non-empty. A null data or a blank code therefore both reach the view as an empty
                // string, never null.
                String code = "";
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getGiftCode())) {
                    code = bean.getData().getGiftCode();
                }
                presenter.mView.onReceiveResult(code);
                return;
            }
            if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Completion and error both close the loading dialog opened by GiftPresenter.getGiftCode;
        // an error adds no toast.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

}
