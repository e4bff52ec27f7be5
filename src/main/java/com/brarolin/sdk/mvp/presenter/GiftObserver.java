/*
 * Delivers one page of the gift list to GiftPresenter's view and settles the pull-to-refresh
 * layout. It receives an already typed JsonBean of GiftBean, so no parser is involved. Code 200
 * passes the payload and page number to onGiftLoaded; other codes toast a non-empty server
 * message. Whether the stream completes or fails, CommUtils.refreshOperate gets the same layout
 * and page.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class GiftObserver
        implements Observer {

    /**
     * The page this request was for, passed unchanged to both onGiftLoaded and refreshOperate.
     */
    final int page;
    final GiftPresenter presenter;
    final TwinklingRefreshLayout layout;

    GiftObserver(GiftPresenter presenter, int page, TwinklingRefreshLayout layout) {
        this.presenter = presenter;
        this.page = page;
        this.layout = layout;
    }

    public void handleResult(JsonBean<GiftBean> data) {
        try {
            if (data == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (data.getCode() == 200) {
                presenter.mView.onGiftLoaded(data.getData(), page);
                return;
            }
            if (!TextUtils.isEmpty(data.getMsg())) {
                CommUtils.showToast(presenter.mContext, data.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleResult((JsonBean) o);
    }

    @Override
    public void onError(Throwable e) {
        // An error shows no toast here; it only settles the refresh layout, as onComplete does.
        CommUtils.refreshOperate(layout, page);
    }

    @Override
    public void onComplete() {
        CommUtils.refreshOperate(layout, page);
    }

}
