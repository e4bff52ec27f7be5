/*
 * Parses the password change response into a JsonBean of NoBean and calls onUpdatePasswordSuccess
 * on code 200. A non-empty server message is toasted on every parsed response, success included. A
 * null parse result toasts the get_info_erro text. Both onError and onComplete dismiss the loading
 * view that updatePassword showed, and an error gets no toast here.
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

class UpdatePasswordObserver implements Observer<JsonPrimitive> {

    final PasswordPresenter presenter;

    UpdatePasswordObserver(PasswordPresenter presenter){
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<NoBean> bean = new UpdatePasswordParser(this).parse(jsonPrimitive);
            if (bean != null){
                if (bean.getCode() == 200){
                    presenter.mView.onUpdatePasswordSuccess();
                }
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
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
