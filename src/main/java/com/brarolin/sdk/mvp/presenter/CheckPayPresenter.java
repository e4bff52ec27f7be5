/*
 * Starts an order-status check. It shows a loading view, runs the model request on the io
 * scheduler and delivers results on the Android main thread. The subscription is bound to the
 * fragment lifecycle before CheckPayObserver takes over.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckPayPresenter extends com.brarolin.sdk.mvp.contract.checkpay.BaseCheckPayPresenter {
    @Override
    public void checkPayOrder(String paymentNo, String token) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.checkPayOrder(paymentNo, token)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayObserver(this));
    }
}
