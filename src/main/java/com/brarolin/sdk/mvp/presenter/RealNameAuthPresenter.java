/*
 * Submits real-name details. It shows a loading view, sends realName, idCard and gameId through
 * the model on the io scheduler and observes on the main thread. The subscription is bound to the
 * fragment lifecycle, and NoDataObserver handles the reply.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RealNameAuthPresenter extends com.brarolin.sdk.mvp.contract.login.BaseLoginPresenter {
    @Override
    public void submitRealName(String realName, String idCard, String gameId) {
        mView.showLoadingView(MResourceUtils.getString(mContext,"loading"));
        mModel.submitRealName(realName, idCard, gameId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoDataObserver(this));
    }
}
