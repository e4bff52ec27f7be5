/*
 * Presenter for the gift list screen with two independent requests, each bound to the fragment's
 * lifecycle. getGiftList fetches one page filtered by status without a loading dialog and reports
 * through GiftObserver. getGiftCode shows a dialog and reports through GiftListCodeObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GiftContract;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftPresenter extends GiftContract.Presenter {

    @Override
    public void getGiftList(int page, String status, TwinklingRefreshLayout layout) {
        // The same page and layout go into GiftObserver, which settles the layout when the request
        // ends.
        mModel.getGiftList(page, status)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftObserver(this, page, layout));
    }

    @Override
    public void getGiftCode(String giftId) {
        // Same gift-code flow as GiftCodePresenter, but reported to GiftContract views through
        // GiftListCodeObserver.
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.getGiftCode(giftId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftListCodeObserver(this));
    }

}
