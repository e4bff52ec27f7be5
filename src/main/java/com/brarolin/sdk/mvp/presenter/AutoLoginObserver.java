/*
 * Handles the auto login response for LoginPresenter and turns the parsed JsonBean<UserLoginBean>
 * into either autoLoginSuccess or autoLoginFail on the view. The Disposable is handed to the
 * presenter at subscribe time. A stream error also reports failure.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AutoLoginObserver implements Observer {
    final String account;
    final LoginPresenter presenter;

    AutoLoginObserver(LoginPresenter presenter, String account) {
        this.presenter = presenter;
        this.account = account;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // kept so the presenter can dispose the pending auto login
        presenter.cancel = d;
    }

    @Override
    public void onNext(Object value) {
        handleAutoLoginResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.autoLoginFail();
    }

    @Override
    public void onComplete() {

    }

    public void handleAutoLoginResult(JsonPrimitive value) {
        // When presenter.active is false the response is dropped: no toast is shown and neither
        // view callback runs.
        if (presenter.active)
            try {
                JsonBean<UserLoginBean> bean = new AutoLoginParser(this).parse(value);
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        presenter.mView.autoLoginSuccess(bean.getData(), account);
                        // Returning here leaves the shared autoLoginFail call below for every
                        // other outcome, such as a non-200 code or a null bean.
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                } else {
                    CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                }
                presenter.mView.autoLoginFail();
            } catch (Exception e) {
                // Failure is reported even when parsing or the view callback throws.
                e.printStackTrace();
                presenter.mView.autoLoginFail();
            }
    }
}
