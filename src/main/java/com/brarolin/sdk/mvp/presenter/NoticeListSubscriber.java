/*
 * Typed RxJava Observer that takes a JsonBean of NoticeBean for DataLoadPresenter and hands its
 * items to the view's setNoticeList. It follows the same steps as NoticeListObserver, but the
 * generic type removes the cast in onNext. Both terminal callbacks close the loading view.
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

class NoticeListSubscriber implements Observer<JsonBean<NoticeBean>> {
    final DataLoadPresenter presenter;

    NoticeListSubscriber(DataLoadPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSubscribe(@NonNull Disposable d) {}

    /**
     * RxJava 2 does not emit null to onNext, so the null branch in handleResult matters only for
     * direct calls.
     */
    public void onNext(@NonNull JsonBean<NoticeBean> bean) {
        handleResult(bean);
    }

    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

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
                // On code 200 the view receives a new list, which is empty when the data or its
                // list is null or has no items. Other codes toast the message only when it is
                // non-empty.
                List<NoticeBean.Item> list = new ArrayList<>();
                if (jsonBean.getData() != null && jsonBean.getData().getList() != null && jsonBean.getData().getList().size() > 0) {
                    list.addAll(jsonBean.getData().getList());
                }
                presenter.mView.setNoticeList(list);
            } else if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
