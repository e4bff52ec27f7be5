/*
 * Starts the two verification-code requests: sending a code and logging in with one. Each shows
 * the loading view, runs the model call on the io scheduler, delivers results on the main thread
 * and binds to the fragment lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.codelogin.CodeLoginBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodeLoginPresenter extends CodeLoginBasePresenter {
    @Override
    public void sendVerifyCode(String username, String phone) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        this.mModel.sendVerifyCode(username, phone).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SendVerifyCodeObserver(this));
    }

    @Override
    public void loginWithCode(String phone, String username, String code) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        // The observer gets phone and code, not username, and passes those two back to the view on
        // success.
        this.mModel.loginWithCode(phone, username, code).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginWithCodeObserver(this, phone, code));
    }
}
