/*
 * Shows a loading dialog, then sends the token and new password through the model on an IO thread.
 * The response goes on the main thread to ChangePasswordObserver, which closes the dialog when the
 * stream ends. The subscription is bound to the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {

    @Override
    public void changePassword(String changeToken, String newPwd) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));

        mModel.changePassword(changeToken, newPwd)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordObserver(this));
    }

}
