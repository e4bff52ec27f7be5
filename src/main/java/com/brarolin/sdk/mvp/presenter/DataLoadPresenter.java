/*
 * Loads data for the data-load view. It shows the loading view, runs the model request on the io
 * scheduler, binds the stream to the fragment lifecycle, and hands results on the main thread to
 * NoticeListSubscriber.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.dataload.DataLoadBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DataLoadPresenter extends DataLoadBasePresenter {
    @Override
    public void loadData() {
        this.mView.showLoadingView(MResourceUtils.getString(this.mContext, "loading"));
        this.mModel.loadData().compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NoticeListSubscriber(this));
    }
}
