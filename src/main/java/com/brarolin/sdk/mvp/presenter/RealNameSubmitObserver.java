/*
 * Follows a real-name submission for RealNamePresenter. The reply is parsed but its result is not
 * inspected. Whatever the server answers, both terminal callbacks dismiss the loading view and
 * call refreshRealNameView.
 */
package com.brarolin.sdk.mvp.presenter;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class RealNameSubmitObserver implements Observer<JsonPrimitive> {
    final RealNamePresenter presenter;

    RealNameSubmitObserver(RealNamePresenter presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        this.presenter.mView.dismissLoadingView();
        this.presenter.mView.refreshRealNameView();
    }

    public void onError(Throwable th) {
        this.presenter.mView.dismissLoadingView();
        this.presenter.mView.refreshRealNameView();
    }

    public void handleRealNameSubmit(JsonPrimitive jsonPrimitive) {
        try {
            new RealNameSubmitParser(this)
                    .parse(jsonPrimitive);
        } catch (Exception e) {
            // A parse exception is printed and does not stop the refresh in onComplete.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonPrimitive jsonPrimitive) {
        handleRealNameSubmit(jsonPrimitive);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
