/*
 * Turns the gift-code response into a view callback. The raw JSON primitive is parsed into a
 * JsonBean of GiftCodeBean. Code 200 passes the gift code to onReceiveSuccess and returns, so a
 * server message is toasted only for other codes. A null parse result gives a generic error toast,
 * and any exception is printed rather than rethrown.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.GiftCodeContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class GiftCodeObserver
        implements Observer {

    final GiftCodePresenter presenter;

    GiftCodeObserver(GiftCodePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive data) {
        try {
            JsonBean<GiftCodeBean> bean = new GiftCodeParser(this).parse(data);
            if (bean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (bean.getCode() == 200) {
                // On success the view always gets a string, empty when the payload or its code is
                // missing, so onReceiveSuccess never receives null.
                String code = "";
                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getGiftCode())) {
                    code = bean.getData().getGiftCode();
                }
                presenter.mView.onReceiveSuccess(code);
                return;
            }
            // This is reached only for codes other than 200. For example, code 400 with the
            // message X toasts X, while a response with no message shows nothing.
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
        // An error shows no toast of its own; it only closes the loading dialog that
        // GiftCodePresenter showed, as onComplete does.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

}
