/*
 * Drives the sub-account screen: it loads a page of sub-accounts, sets a default sub-account and
 * binds a new one. Every request is bound to the fragment lifecycle, subscribed on the io
 * scheduler and observed on the main thread. Each call gets a new observer that carries the
 * request's arguments back to the view.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.SmallAccountContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 小号管理
 */
public class SmallAccountPresenter extends SmallAccountContract.Presenter {

    @Override
    public void loadSmallAccounts(String userId, final int page, final TwinklingRefreshLayout refreshLayout) {
        // No loading view is shown here. SmallAccountListObserver hands the refresh layout to
        // CommUtils.refreshOperate on completion or error instead.
        mModel.getSmallAccounts(userId, page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountListObserver(this,page,refreshLayout));
    }



    /**
     * position and isDefault are not sent to the model. They travel with the observer and come back
     * unchanged through setDefaultSuccess.
     */
    @Override
    public void setDefaultXiaoHao(String altAccount,final int position,final boolean isDefault) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.setDefaultXiaoHao(altAccount)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountStatusObserver(this,position,isDefault));
    }

    @Override
    public void addXiaoHao(String userId, String nickname) {
        // userId and nickname go both to the model and to SmallAccountBindObserver, which returns
        // them to the view on success.
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.addXiaoHao(userId,nickname)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountBindObserver(this,userId,nickname));
    }
}
