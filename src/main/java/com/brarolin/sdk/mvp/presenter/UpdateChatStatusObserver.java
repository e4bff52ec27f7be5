/*
 * Receives the reply of a chat status update for ChatStatusPresenter. The emitted JsonPrimitive is
 * parsed with ChatStatusParser, built with this observer. The only view calls here dismiss the
 * presenter's loading view when the stream errors or completes; handleStatus itself shows nothing
 * to the user for any outcome.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.bean.JsonBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class UpdateChatStatusObserver implements Observer {
    final ChatStatusPresenter presenter;
    UpdateChatStatusObserver(ChatStatusPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onSubscribe(@NonNull Disposable d) { }
    @Override
    public void onNext(Object o) { handleStatus((JsonPrimitive) o); }
    @Override
    public void onError(Throwable e) { presenter.mView.dismissLoadingView(); }
    @Override
    public void onComplete() { presenter.mView.dismissLoadingView(); }

    // The response is parsed, but its result is not acted on.
    public void handleStatus(JsonPrimitive data) {
        try {
            // A null result simply falls out of the try block without a toast.
            JsonBean<ChatStatusBean> jsonBean = new ChatStatusParser(this).parse(data);
            if (jsonBean != null) {
                jsonBean.getCode();
                return;
            }
        } catch (Exception e) {
            // Parse exceptions are printed only; the loading view is still dismissed by onError or
            // onComplete.
            e.printStackTrace();
        }
    }
}
