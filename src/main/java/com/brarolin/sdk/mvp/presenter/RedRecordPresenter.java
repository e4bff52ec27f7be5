/*
 * Loads a page of records. A loading view is shown only for non-refresh loads, which matches
 * RedRecordObserver closing it only when isRefresh is false. The request runs on the io scheduler
 * and is observed on the main thread, without the fragment lifecycle binding that the other
 * presenters apply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RedRecordPresenter extends com.brarolin.sdk.mvp.contract.redrecord.BaseRedRecordPresenter {
    @Override
    public void loadRedRecords(String packetsId, String gameId, int pageIndex, TwinklingRefreshLayout refreshLayout, boolean isRefresh) {
        if (!isRefresh)
            mView.showLoadingView("加载中");
        mModel.loadRedRecords(packetsId, gameId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedRecordObserver(this, pageIndex, isRefresh, refreshLayout));
    }
}
