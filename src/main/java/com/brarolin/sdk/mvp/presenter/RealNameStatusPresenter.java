/*
 * Requests the real-name status for gameId without showing a loading view. The model call runs on
 * the io scheduler, is observed on the main thread and is bound to the fragment lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameStatusPresenter extends com.brarolin.sdk.mvp.contract.realname.BaseRealNameStatusPresenter {
    @Override
    public void loadRealNameStatus(String gameId) {
        mModel.loadRealNameStatus(gameId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RealNameStatusObserver(this));
    }
}
