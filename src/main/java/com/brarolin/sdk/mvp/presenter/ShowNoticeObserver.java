/*
 * Handles PopupNoticePresenter.showNotice: ShowNoticeParser parses the response, and on code 200
 * the notice id the presenter passed in is returned to the view through setShowNoticeSuccess.
 * Other codes toast the server message, and the terminal callbacks dismiss the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class ShowNoticeObserver implements Observer {

    final PopupNoticePresenter presenter;
    /**
     * Holds the id passed to showNotice, so the view can tell which notice the answer belongs to.
     */
    final String noticeName;
    ShowNoticeObserver(PopupNoticePresenter presenter, String noticeName) {
        this.presenter = presenter;
        this.noticeName = noticeName;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        handleResult((JsonPrimitive) o);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive jsonElement) {
        try {
            JsonBean<NoBean> jsonBean = new ShowNoticeParser(this).parse(jsonElement);
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            // mView is cast to NoticeContract.NoticeView to reach setShowNoticeSuccess; a view of
            // another type throws ClassCastException, which the catch below logs.
            if (jsonBean.getCode() == 200) {
                ((NoticeContract.NoticeView)presenter.mView).setShowNoticeSuccess(noticeName);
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
