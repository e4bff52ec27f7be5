package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.OrderContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderPresenter extends OrderContract.OrderPresenter {

    @Override
    public void createOrder(String username, String jjID, String jjSubjectID, String xyID, String money, String roleID, String serverID, String ptb, String did, String xeid, String payPass) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // jjID is handed to CreateOrderObserver, which reports it to xiaDanSuccess as orderNo.
        mModel.createOrder(username, jjID, jjSubjectID, xyID, money, roleID, serverID, ptb, did, xeid, payPass)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateOrderObserver(this, jjID));
    }

    @Override
    public void checkOrderStatus(String username, String jjID, String jjSubjectID) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Only username and jjID reach the model; jjSubjectID is passed to CheckOrderObserver and
        // echoed back as orderNo.
        mModel.checkOrderStatus(username, jjID)
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckOrderObserver(this, jjSubjectID));
    }

    @Override
    public void checkPtbAndDjq() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // Work runs on an IO thread and results arrive on the main thread; the lifecycle binding
        // ties the request to mFragment's lifecycle.
        mModel.getPtbAndDjq()
                .compose(mFragment.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PtbDjqObserver(this));
    }
}
