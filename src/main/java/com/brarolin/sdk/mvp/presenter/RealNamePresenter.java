/*
 * Starts the real-name requests: a status check and a submission. Both run the model call on the
 * io scheduler, deliver results on the main thread and bind to the fragment lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.realname.RealNameBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNamePresenter extends RealNameBasePresenter {
    @Override
    public void checkRealStatus(String userId) {
        // The status check shows no loading view, though RealStatusObserver still dismisses one
        // when the stream ends.
        this.mModel.checkRealStatus(userId).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealStatusObserver(this));
    }

    @Override
    public void submitRealName(String userId) {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        this.mModel.submitRealName(userId).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RealNameSubmitObserver(this));
    }
}
