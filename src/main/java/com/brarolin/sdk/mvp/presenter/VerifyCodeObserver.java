/*
 * Handles the old-phone verification code response for AccountPresenter by parsing it into a
 * JsonBean of NoBean. It calls onVerifyCodeSuccess on code 200 and toasts any non-empty server
 * message regardless of the code. A null parse result toasts the get_info_erro text. Both terminal
 * events dismiss the loading view that verifyCode showed.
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

class VerifyCodeObserver implements Observer<JsonPrimitive> {

    final AccountPresenter presenter;

    VerifyCodeObserver(AccountPresenter presenter){
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<NoBean> bean = new VerifyCodeParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    presenter.mView.onVerifyCodeSuccess();
                }
                // Runs after the success call, so a 200 response with a message first tells the
                // view and then shows the toast.
                if (!TextUtils.isEmpty(bean.getMsg()))
                    CommUtils.showToast(presenter.mContext,bean.getMsg());
            } else {
                CommUtils.showToast(presenter.mContext,MResourceUtils.getString(presenter.mContext ,"get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResult(jsonPrimitive);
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
