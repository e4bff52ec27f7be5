/*
 * Loads the notice list and marks a single notice as shown. Each model call runs on the IO
 * scheduler, tied to the fragment lifecycle, and its result is handled on the main thread.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PopupNoticePresenter extends NoticeContract.NoticePresenter  {

    @Override
    public void loadNotices() {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.getNotices().compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticeListObserver(this));
    }

    @Override
    public void showNotice(String id) {
        // No loading view is opened here; ShowNoticeObserver receives the id and returns it to
        // setShowNoticeSuccess on code 200.
        mModel.showNotice(id).compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowNoticeObserver(this, id));
    }
}
