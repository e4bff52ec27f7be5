/*
 * Handles the reply to a receive request. ReceiveDaiJinQuanParser turns the emitted JsonPrimitive
 * into a JsonBean. If parsing yields null, the get_info_erro toast is shown; if the code is 200,
 * the view's receiveSuccess gets the stored position. Any non-empty server message is then
 * toasted, on success too, so a 200 reply with a message both updates the item and shows the
 * message.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * position is the item position passed from receiveDaiJinQuan.
 */
class ReceiveDaiJinQuanObserver implements Observer {
    final DaiJinQuanPresenter presenter;
    final int position;
    ReceiveDaiJinQuanObserver(DaiJinQuanPresenter presenter, int position) { this.presenter = presenter; this.position = position; }

    @Override
    public void onSubscribe(@NonNull Disposable d) { }
    @Override
    public void onNext(Object o) { handleResponse((JsonPrimitive) o); }
    @Override
    public void onError(Throwable e) { presenter.mView.dismissLoadingView(); }
    @Override
    public void onComplete() { presenter.mView.dismissLoadingView(); }

    public void handleResponse(JsonPrimitive data) {
        try {
            // Parser errors land in the catch below and are only printed, with no toast shown.
            JsonBean<NoBean> jsonBean = new ReceiveDaiJinQuanParser(this).parse(data);
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext,
                        MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            // There is no return here, so the message check below also runs after a success.
            if (jsonBean.getCode() == 200) presenter.mView.receiveSuccess(position);
            if (TextUtils.isEmpty(jsonBean.getMsg())) return;
            CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
