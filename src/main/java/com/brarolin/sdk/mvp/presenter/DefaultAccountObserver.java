/*
 * Turns a raw JSON response into a JsonBean of RealStatusBean and routes the outcome to the view
 * of the XiaoHaoPresenter it was built with. On code 200 the cancel path also clears the default
 * flag on the shared GlobalConfig.userLoginBean, so other code reading that login bean sees no
 * default sub-account. Non-200 codes toast the server message when it is non-empty, and a null
 * parse result toasts the get_info_erro text. Both terminal events dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Handles the set-default or cancel-default sub-account response. altAccount decides which of the
 * two outcomes the view is told about.
 */
class DefaultAccountObserver implements Observer<JsonPrimitive> {

    final XiaoHaoPresenter presenter;
    /**
     * Used here only to pick the success branch; its value is not sent anywhere from this class.
     */
    final String altAccount;

    DefaultAccountObserver(XiaoHaoPresenter presenter,String altAccount){
        this.presenter = presenter;
        this.altAccount = altAccount;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try{
            JsonBean<RealStatusBean> bean = new DefaultAccountParser(this).parse(jsonPrimitive);
            if (bean != null){
                if (bean.getCode() == 200) {
                    // A non-empty altAccount means a default was set. A null or empty one means
                    // the default was cancelled.
                    if (!TextUtils.isEmpty(altAccount)) {
                        presenter.mView.switchAccountSuccess();
                    } else {
                        // 取消默认小号后清除本地的默认标记
                        if (GlobalConfig.userLoginBean != null ){
                            // Skipped when no login bean is held, but cancelDefaultSuccess and the
                            // toast still run in that case.
                            GlobalConfig.userLoginBean.setmIsDefault(false);
                        }
                        presenter.mView.cancelDefaultSuccess();
                        CommUtils.showToast(presenter.mContext, "取消默认小号登陆成功");
                    }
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
