/*
 * Runs the two phone-change requests for the view. Each method shows a loading view, then
 * subscribes to the model's observable on an io thread, with results delivered on the Android main
 * thread. The subscription is tied to the fragment's lifecycle through bindToLifecycle.
 * verifyPhone gives the entered phone number to VerifyPhoneObserver, and changePhone's reply goes
 * to ChangePhoneObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.changephone.ChangePhoneBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter extends ChangePhoneBasePresenter {

    @Override
    public void verifyPhone(String phone, String code) {
        // The observer is what dismisses this loading view, when the stream errors or completes.
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.verifyPhone(phone,code)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyPhoneObserver(this,phone));
    }

    @Override
    public void changePhone(String phone, String code) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.changePhone(phone,code)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePhoneObserver(this));
    }

}
