/*
 * Starts the list and receive requests against the model and hands each reply to its own observer.
 * Both run on an io thread, deliver on the main thread and are bound to the fragment's lifecycle.
 * The list load shows no loading view and reports through the refresh layout. The receive request
 * shows one, and the item position travels with the observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.daijinquan.DaiJinQuanBasePresenter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DaiJinQuanPresenter extends DaiJinQuanBasePresenter {

    @Override
    public void getDaiJinQuanList(int page, TwinklingRefreshLayout refreshLayout) {
        // The page and layout given here come back to DaiJinQuanObserver, which passes them to the
        // view and to refreshOperate when the request ends.
        mModel.getDaiJinQuanList(page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DaiJinQuanObserver(this, page, refreshLayout));
    }

    /**
     * pos goes into ReceiveDaiJinQuanObserver's position field, so receiveSuccess gets it back.
     */
    @Override
    public void receiveDaiJinQuan(String id, int pos) {
        // Shown before subscribing. ReceiveDaiJinQuanObserver dismisses it on error or completion.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        // The id is the only value the model gets; pos stays on the client side inside the
        // observer.
        mModel.receiveDaiJinQuan(id)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveDaiJinQuanObserver(this, pos));
    }
}
