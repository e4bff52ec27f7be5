/*
 * Delivers one page of notices to NoticePresenter's view and settles the refresh layout. Code 200
 * passes the notice list and page to onNoticeLoaded; other codes toast a non-empty server message,
 * and a null response toasts the generic error. handleResult has no try/catch, so an exception
 * from the view callback propagates out of onNext. An error shows a fixed failure toast before the
 * layout is settled.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class NoticeObserver
        implements Observer {

    final int page;
    final NoticePresenter presenter;
    final TwinklingRefreshLayout layout;

    NoticeObserver(NoticePresenter presenter, int page, TwinklingRefreshLayout layout) {
        this.presenter = presenter;
        this.page = page;
        this.layout = layout;
    }

    public void handleResult(JsonBean<GongGaoBean> bean) {
        if (bean == null) {
            CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            return;
        }
        if (bean.getCode() == 200) {
            // Stays null when the payload or its list is missing, so onNoticeLoaded must accept
            // null.
            ArrayList beanList = null;
            // A null data or a null list both leave beanList null, while an empty list is passed
            // on as it is.
            if (bean.getData() != null && bean.getData().getList() != null) {
                beanList = bean.getData().getList();
            }
            presenter.mView.onNoticeLoaded(beanList, page);
            return;
        }
        if (!TextUtils.isEmpty(bean.getMsg())) {
            CommUtils.showToast(presenter.mContext, bean.getMsg());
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
        CommUtils.showToast(presenter.mContext, "获取公告信息失败，请稍后重试");
        CommUtils.refreshOperate(layout, page);
    }

    @Override
    public void onComplete() {
        // A completed stream settles the layout with the same page as the error path, just without
        // the failure toast.
        CommUtils.refreshOperate(layout, page);
    }

}
