/*
 * Handles the chat status load response by parsing the raw JSON into a JsonBean of ChatStatusBean.
 * For code 200 it passes the data to setGroupStatus as is, even when it is null. Other codes toast
 * the server message when present, and a null parse result toasts the get_info_erro text.
 * Completion or error dismisses the loading view that loadChatStatus showed.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class ChatStatusObserver implements Observer<JsonPrimitive> {

    final ChatStatusPresenter presenter;

    ChatStatusObserver(ChatStatusPresenter presenter){
        this.presenter = presenter;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {
            JsonBean<ChatStatusBean> bean = new ChatStatusParser(this).parse(jsonPrimitive);
            if (bean != null) {
                if (bean.getCode() == 200){
                    presenter.mView.setGroupStatus(bean.getData());
                } else {
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        CommUtils.showToast(presenter.mContext, bean.getMsg());
                    }
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext ,"get_info_erro"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(JsonPrimitive jsonPrimitive) {
        handleResult(jsonPrimitive);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

}
