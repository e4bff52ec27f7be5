/*
 * Receives the raw phone-change response, parses it into a JsonBean of ChangePhoneBean and tells
 * the presenter's view the outcome. A code of 200 hands onChangePhoneSuccess a change token. Any
 * other code shows the server message as a toast when it is non-empty. A null parse result shows
 * the get_info_erro resource text instead. Either terminal event dismisses the loading view that
 * changePhone showed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class AccountChangePhoneObserver implements Observer<JsonPrimitive> {

    final AccountPresenter presenter;

    AccountChangePhoneObserver(AccountPresenter presenter){
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<ChangePhoneBean> bean = new AccountChangePhoneParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // Starts empty so the view never gets null: data null or a null or empty token
                    // gives "", while a token "abc" is passed as "abc".
                    String changeToken = "";
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getChangeToken())){
                        changeToken = bean.getData().getChangeToken();
                    }
                    presenter.mView.onChangePhoneSuccess(changeToken);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg()))
                        CommUtils.showToast(presenter.mContext,bean.getMsg());
                }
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
