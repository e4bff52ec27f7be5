/*
 * Handles one page of records requested by RedRecordPresenter.loadRedRecords. isRefresh decides
 * how the request ends: a refresh finishes the TwinklingRefreshLayout through
 * CommUtils.refreshOperate with 2, while a normal load closes the loading view the presenter
 * showed. A 200 reply with data goes to showRedRecords together with pageIndex. Other outcomes at
 * most show a toast.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RedRecordObserver implements Observer {
    final RedRecordPresenter presenter;
    /**
     * Passed unchanged to showRedRecords alongside the data.
     */
    final int pageIndex;
    final boolean isRefresh;
    final TwinklingRefreshLayout refreshLayout;

    RedRecordObserver(RedRecordPresenter presenter, int pageIndex, boolean isRefresh,
                             TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.isRefresh = isRefresh;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleRedRecordResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        // This takes the same branch as onComplete, so a failed request also ends the refresh or
        // the loading state.
        if (isRefresh)
            CommUtils.refreshOperate(refreshLayout, 2);
        else
            presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        if (isRefresh)
            CommUtils.refreshOperate(refreshLayout, 2);
        else
            presenter.mView.dismissLoadingView();
    }


    public void handleRedRecordResult(JsonPrimitive value) {
        try {
            JsonBean<RedRecordBean> bean = new RedRecordParser(this).parse(value);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    // A 200 reply with null data is treated like a failed parse and shows the
                    // generic get_info_erro message.
                    if (bean.getData() != null)
                        presenter.mView.showRedRecords(bean.getData(), pageIndex);
                    else
                        CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            // Only the stack trace is printed; no view callback runs here.
            e.printStackTrace();
        }
    }
}
