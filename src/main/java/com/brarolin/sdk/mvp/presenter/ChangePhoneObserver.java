/*
 * Handles the change-phone response. The raw JSON primitive is parsed into a payload-free
 * JsonBean, code 200 triggers onChangePhoneSuccess on the presenter's view, and a non-empty server
 * message is toasted whatever the code. Completion and error both close the loading dialog; onNext
 * leaves it open.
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

class ChangePhoneObserver
        implements Observer {

    final ChangePhonePresenter presenter;

    ChangePhoneObserver(ChangePhonePresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive data) {
        try {
            JsonBean<NoBean> bean = new ChangePhoneParser(this).parse(data);
            // A null parse result shows the generic get_info_erro resource string and skips the
            // message toast.
            if (bean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (bean.getCode() == 200) {
                presenter.mView.onChangePhoneSuccess();
            }
            // This also runs after the success callback, so a 200 response with a message gives
            // both the callback and a toast.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            // The exception is swallowed here, so a bad payload or a failing view callback does
            // not leave onNext.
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
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

}
