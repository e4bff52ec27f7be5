/*
 * Parses the reset password response into a JsonBean of NoBean and tells the PasswordPresenter's
 * view when the code is 200. The server message is toasted whenever it is non-empty, on success as
 * well as failure. A null parse result toasts the get_info_erro text instead. Either terminal
 * event dismisses the loading view that resetPassword showed.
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

class ResetPasswordObserver implements Observer<JsonPrimitive> {

    final PasswordPresenter presenter;

    ResetPasswordObserver(PasswordPresenter presenter){
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {

            JsonBean<NoBean> bean = new ResetPasswordParser(this).parse(jsonPrimitive);
            if (bean != null){
                if (bean.getCode() == 200){
                    presenter.mView.onResetPasswordSuccess();
                }
                // Not in an else, so a 200 response with a message both calls
                // onResetPasswordSuccess and shows the toast.
                if (!TextUtils.isEmpty(bean.getMsg()))
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext ,"get_info_erro"));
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
