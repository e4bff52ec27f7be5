/*
 * Receives the loadNotices result already as a JsonBean of NoticeBean, so unlike the JsonPrimitive
 * observers it does no parsing of its own. On code 200 it copies the notice items into a new list
 * for the view. Otherwise it toasts the server message, and the terminal callbacks close the
 * loading view opened by loadNotices.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw Observer for loadNotices; it passes the notice list to the view's setNoticeList.
 */
class NoticeListObserver implements Observer {

    final PopupNoticePresenter presenter;
    NoticeListObserver(PopupNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // This is an unchecked cast: the raw Observer receives Object, and the stream is expected
        // to emit JsonBean<NoticeBean>.
        JsonBean<NoticeBean> bean = (JsonBean<NoticeBean>) o;
        handleResult(bean);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonBean<NoticeBean> jsonBean) {
        try {
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                // On this path the view gets a non-null list: a missing data object, a null list
                // or an empty list all yield an empty ArrayList. Example: three items from the
                // server give a new list of three.
                List<NoticeBean.Item> list = new ArrayList<>();
                if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0) {
                    list.addAll(jsonBean.getData().getList());
                }
                presenter.mView.setNoticeList(list);
            } else {
                if (!TextUtils.isEmpty(jsonBean.getMsg()))  {
                    CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
