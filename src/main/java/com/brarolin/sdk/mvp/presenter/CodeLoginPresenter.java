package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.codelogin.CodeLoginBasePresenter;
import com.brarolin.sdk.mvp.contract.codelogin.CodeLoginModel;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both requests show the loading view before subscribing. Their observers hide it on complete or
 * on error.
 */
public class CodeLoginPresenter extends CodeLoginBasePresenter {
    @Override
    public void sendVerifyCode(String str, String str2) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        ((CodeLoginModel) this.mModel).sendVerifyCode(str, str2).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendVerifyCodeObserver(this));
    }

    /**
     * The first argument becomes the observer's phone and the third becomes its code. The second
     * is only sent to the model.
     */
    @Override
    public void loginWithCode(String str, String str2, String str3) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        ((CodeLoginModel) this.mModel).loginWithCode(str, str2, str3).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginWithCodeObserver(this, str, str3));
    }
}
