/*
 * Handles the reply to a paged list request for DaiJinQuanPresenter. The page it was built with
 * goes to the view with the list, and to CommUtils.refreshOperate together with the refresh
 * layout. On error or completion, refreshOperate gets that layout and page, so the refresh is
 * handled whichever way the request ends. A null reply shows the get_info_erro toast, and a code
 * other than 200 shows the server message only if it is non-empty.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class DaiJinQuanObserver implements Observer {
    final DaiJinQuanPresenter presenter;
    final int page;
    final TwinklingRefreshLayout refreshLayout;
    DaiJinQuanObserver(DaiJinQuanPresenter presenter, int page, TwinklingRefreshLayout layout) {
        this.presenter = presenter; this.page = page; this.refreshLayout = layout;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) { }
    @Override
    public void onNext(Object o) { handleList((JsonBean) o); }
    @Override
    public void onError(Throwable e) { CommUtils.refreshOperate(refreshLayout, page); }
    @Override
    public void onComplete() { CommUtils.refreshOperate(refreshLayout, page); }

    public void handleList(JsonBean<DaiJinQuanBean> jsonBean) {
        try {
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext,
                        MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                // When the reply has no data, the view gets a null list for this page rather than
                // an empty one.
                List list = jsonBean.getData() != null ? jsonBean.getData().getList() : null;
                presenter.mView.showDaiJinQuanList(list, page);
                return;
            }
            if (TextUtils.isEmpty(jsonBean.getMsg())) return;
            CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
        } catch (Exception e) {
            // Exceptions are only printed, with no toast, and the refresh layout is still handled
            // in onError or onComplete.
            e.printStackTrace();
        }
    }
}
