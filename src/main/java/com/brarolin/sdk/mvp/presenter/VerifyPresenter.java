/*
 * Drives the verification screen: sendCode requests a code and reports through VerifyObserver,
 * while verifyCode checks the entered code and reports through LoginObserver. Both open the
 * loading view first and run the request on the IO scheduler, bound to the fragment lifecycle,
 * with results on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.VerifyContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VerifyPresenter extends VerifyContract.VerifyPresenter {

    @Override
    public void sendCode(String username, String phone) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.sendCode(username, phone)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyObserver(this));
    }

    @Override
    public void verifyCode(String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Only phone and code reach the model, and phone is also handed to LoginObserver.
        mModel.verifyCode(phone, code)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this, phone));
    }
}
