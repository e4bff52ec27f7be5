/*
 * Starts the registration requests: a username check and a registration. Each runs the model call
 * on the io scheduler, delivers results on the main thread and is bound to the fragment lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.register.RegisterBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends RegisterBasePresenter {
    @Override
    public void checkAccount(String username) {
        // The availability check shows no loading view, but CheckAccountObserver still calls
        // dismissLoadingView when the stream ends.
        this.mModel.checkAccount(username).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckAccountObserver(this));
    }

    @Override
    public void normalRegister(String username, String password) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        this.mModel.normalRegister(username, password).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NormalRegisterObserver(this, username, password));
    }
}
