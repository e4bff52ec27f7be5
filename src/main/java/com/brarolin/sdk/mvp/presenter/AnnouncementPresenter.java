/*
 * Requests announcement info from the model on an IO thread and delivers it on the main thread to
 * a KeFuObserver, with the subscription bound to the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.AnnouncementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnnouncementPresenter extends AnnouncementContract.Presenter {

    @Override
    public void getInfo() {
        mModel.getInfo()
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeFuObserver(this));
    }

}
