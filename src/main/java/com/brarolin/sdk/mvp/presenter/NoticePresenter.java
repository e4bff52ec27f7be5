/*
 * Fetches one page of notices for a topic on an IO thread and hands it on the main thread to
 * NoticeObserver, along with the page and refresh layout. No loading dialog is shown.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticePresenter extends NoticeContract.Presenter {

    @Override
    public void getNoticeList(String topicId, TwinklingRefreshLayout layout, int page) {
        mModel.getNoticeList(topicId, page)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticeObserver(this, page, layout));
    }

}
