/*
 * Handles the reply to a username availability check for RegisterPresenter. Code 200 calls
 * checkOk, and code 201 passes the server message to checkFail. A null parse, any other code, a
 * stream error or a parse exception gives the view no callback and no toast; the loading view is
 * still dismissed.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class CheckAccountObserver implements Observer<JsonPrimitive> {
    final RegisterPresenter presenter;

    CheckAccountObserver(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
    }

    public void handleCheckAccount(JsonPrimitive jsonPrimitive) {
        try {
            JsonBean<NoBean> bean = new CheckAccountParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    this.presenter.mView.checkOk();
                } else if (bean.getCode() == 201) {
                    this.presenter.mView.checkFail(bean.getMsg());
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so a malformed reply leaves the check
            // without any result.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleCheckAccount(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
