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

    /**
     * Page loads show no loading dialog. The observer finishes the refresh layout instead.
     */
    @Override
    public void loadSmallAccounts(String username, final int page, final TwinklingRefreshLayout refreshLayout) {
        // Network work runs on the io scheduler and results arrive on the main thread, because the
        // observers touch views and show toasts.
        mModel.getSmallAccounts(username, page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountListObserver(this,page,refreshLayout));
    }



    /**
     * position and flag are not sent to the model. They travel with the observer and come back
     * unchanged through setDefaultSuccess.
     */
    @Override
    public void checkStatus(String username,final int position,final boolean flag) {
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.checkStatus(username)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountStatusObserver(this,position,flag));
    }

    @Override
    public void bindAccount(String username, String password) {
        // Shown before subscribing. SmallAccountBindObserver hides it when the stream completes or
        // fails.
        mView.showLoadingView(MResourceUtils.getString(mContext ,"loading"));
        mModel.bindAccount(username,password)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallAccountBindObserver(this,username,password));
    }
}
