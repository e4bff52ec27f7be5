/*
 * Sends a password change with the old password, and a password reset with phone and verification
 * code. Each shows a loading view, binds the request to the fragment lifecycle, runs it on the io
 * scheduler and hands the result on the main thread to its own observer. UpdatePasswordObserver or
 * ResetPasswordObserver then reports success and dismisses the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.PasswordContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordPresenter extends PasswordContract.Presenter {

    @Override
    public void updatePassword(String oldPassword, String newPassword) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.updatePassword(oldPassword,newPassword)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdatePasswordObserver(this));
    }

    @Override
    public void resetPassword(String phone, String vCode, String newPassword) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.resetPassword(phone,vCode,newPassword)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswordObserver(this));
    }
}
