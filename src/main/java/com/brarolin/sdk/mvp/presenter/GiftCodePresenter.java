/*
 * Shows a loading dialog, then asks the model for the code of the given gift on an IO thread. The
 * result goes on the main thread to GiftCodeObserver, which reports it and closes the dialog. The
 * subscription is bound to the fragment's lifecycle.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.GiftCodeContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftCodePresenter extends GiftCodeContract.Presenter {

    @Override
    public void getGiftCode(String giftId) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.getGiftCode(giftId)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GiftCodeObserver(this));
    }

}
