/*
 * Runs the send-code and check-code requests for the code screen. Each method shows the loading
 * view, subscribes to the model's request on the IO scheduler, and delivers the result on the main
 * thread to its own observer, which dismisses the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.CodeContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CodePresenter extends CodeContract.CodePresenter {


    @Override
    public void sendCode(String username, String phone) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // bindToLifecycle ties the request to the fragment's lifecycle, and observing on the main
        // thread lets the observer touch views and show toasts.
        mModel.sendCode(username, phone)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeObserver(this));
    }

    @Override
    public void checkCode(String username, String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.checkCode(username, phone, code)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckCodeObserver(this));
    }
}
