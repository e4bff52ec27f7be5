/*
 * Starts the three order requests: creating an order, checking an order's pay status and fetching
 * the PtbDjq data. Each one shows the loading view and runs the model call on the IO scheduler,
 * bound to the fragment's lifecycle. The response is delivered on the main thread to a new
 * observer, which closes the loading view when the stream ends.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.OrderContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter extends OrderContract.OrderPresenter {

    @Override
    public void createOrder(String userId, String payWay, String roleId, String serverId, String altAccount, String productName, String productDesc, String originalPrice, String count, String money, String attach) {
        // The loading view is opened before subscribing, and CreateOrderObserver closes it in
        // onComplete or onError.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // payWay is handed to CreateOrderObserver, which reports it to xiaDanSuccess.
        mModel.createOrder(userId, payWay, roleId, serverId, altAccount, productName, productDesc, originalPrice, count, money, attach)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateOrderObserver(this, payWay));
    }

    @Override
    public void checkOrderStatus(String userId, String orderNo, String payWay) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Only userId and orderNo reach the model; payWay is passed to CheckOrderObserver and
        // echoed back.
        mModel.checkOrderStatus(userId, orderNo)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckOrderObserver(this, payWay));
    }

    @Override
    public void checkPtbAndDjq() {
        // PtbDjqObserver passes code 200 data to checkPtbAndDjqSuccess and otherwise only toasts.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.getPtbAndDjq()
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PtbDjqObserver(this));
    }
}
