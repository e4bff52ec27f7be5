/*
 * Receives the result of CodePresenter.checkCode on the main thread, parses the emitted
 * JsonPrimitive into a JsonBean with CheckCodeParser, and reports code 200 to the view through
 * checkCodeSuccess. Any non-empty server message is shown as a toast, and the loading view that
 * checkCode opened is dismissed in onComplete or onError.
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

class CheckCodeObserver implements Observer {

    final CodePresenter presenter;
    CheckCodeObserver(CodePresenter presenter) {
        this.presenter = presenter;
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

    public void handleResult(JsonPrimitive jsonElement) {
        try {
            // A new parser is built for each result; a null bean gets the generic 'get_info_erro'
            // toast and no view callback.
            JsonBean<NoBean> jsonBean = new CheckCodeParser(this).parse(jsonElement);
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                presenter.mView.checkCodeSuccess();
            }
            // The server message is shown on success as well.
            if (!TextUtils.isEmpty(jsonBean.getMsg()))  {
                CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
            }
        } catch (Exception e) {
            // Exceptions from parsing or from the view are only logged, with no toast; the loading
            // view waits for the terminal callbacks.
            e.printStackTrace();
        }
    }
}
