/*
 * Reports the result of setting a default sub-account by parsing the raw JSON into a JsonBean of
 * RealStatusBean. Code 200 calls setDefaultSuccess, and any other code toasts the server message
 * when it is non-empty. A null parse result toasts the get_info_erro text. Unlike
 * DefaultAccountObserver, it leaves GlobalConfig untouched.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * position and isDefault are not read here. On success they are passed back unchanged through
 * setDefaultSuccess.
 */
class SmallAccountStatusObserver implements Observer<JsonPrimitive> {

    final SmallAccountPresenter presenter;
    /**
     * The list position the caller passed; for example, position 3 with isDefault true reaches the
     * view as setDefaultSuccess(3, true).
     */
    final int position;
    final boolean isDefault;

    SmallAccountStatusObserver(SmallAccountPresenter presenter,int position,boolean isDefault){
        this.presenter = presenter;
        this.position = position;
        this.isDefault = isDefault;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<RealStatusBean> bean = new SmallAccountStatusParser(this).parse(jsonPrimitive);
            if (bean != null){
                if (bean.getCode() == 200) {
                    presenter.mView.setDefaultSuccess(position,isDefault);
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext ,"get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleResult(jsonPrimitive);
    }

    /**
     * Both terminal events dismiss the loading view that setDefaultXiaoHao showed.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

}
