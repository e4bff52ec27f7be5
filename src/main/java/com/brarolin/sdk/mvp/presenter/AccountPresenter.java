/*
 * Starts the old-phone code check and the phone change for the account screen, each after showing
 * a loading view. Each request is bound to the fragment lifecycle, runs on the io scheduler and
 * delivers on the main thread to a new observer. That observer reports to the view and dismisses
 * the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.AccountContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号管理
 */
public class AccountPresenter extends AccountContract.Presenter {


    @Override
    public void verifyCode(String oldPhone, String vCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.verifyCode(oldPhone,vCode)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCodeObserver(this));
    }

    @Override
    public void changePhone(String oldPhone,String newPhone, String vCode) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.changePhone(oldPhone, newPhone, vCode)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountChangePhoneObserver(this));
    }
}
