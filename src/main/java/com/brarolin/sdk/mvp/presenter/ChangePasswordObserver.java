/*
 * Receives the change-password response, parses the raw JSON primitive into a JsonBean with no
 * payload and reports the outcome to the presenter's view. Code 200 calls onChangePasswordSuccess.
 * Any non-empty server message is toasted whether or not the call succeeded. The loading dialog
 * opened by ChangePasswordPresenter is dismissed on completion or error, not in onNext.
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

class ChangePasswordObserver
        implements Observer {

    final ChangePasswordPresenter presenter;

    ChangePasswordObserver(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive data) {
        try {
            JsonBean<NoBean> bean = new ChangePasswordParser(this).parse(data);
            // A null parse result shows the get_info_erro resource string instead of a server
            // message.
            if (bean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (bean.getCode() == 200) {
                presenter.mView.onChangePasswordSuccess();
            }
            // This is not an else branch: a 200 response with the message ok calls
            // onChangePasswordSuccess and then toasts ok as well.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                CommUtils.showToast(presenter.mContext, bean.getMsg());
            }
        } catch (Exception e) {
            // The exception is only printed, so onNext returns normally even when parsing or the
            // view callback throws.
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
