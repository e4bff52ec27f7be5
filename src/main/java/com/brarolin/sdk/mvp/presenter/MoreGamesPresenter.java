/*
 * Requests one page of more games. The model call runs on the io scheduler, results arrive on the
 * main thread, the stream is tied to the fragment lifecycle, and the page and refresh layout
 * travel with the observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.moregame.MoreGamesBasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoreGamesPresenter extends MoreGamesBasePresenter {
    @Override
    public void loadMoreGames(int page, TwinklingRefreshLayout refreshLayout) {
        this.mModel.loadMoreGames(page).compose(this.mFragment.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MoreGamesObserver(this, page, refreshLayout));
    }
}
