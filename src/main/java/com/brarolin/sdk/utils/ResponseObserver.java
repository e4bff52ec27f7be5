/*
 * Receives the reply to EventReporter's report request. onNext hands each value to handleResponse,
 * which parses it with JsonResponseParser, and errors are only logged, so nothing reaches the code
 * that sent the event.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.shangla.utils.LogUtil;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

final class ResponseObserver implements Observer {

    /**
     * The Disposable is ignored, so the request can't be cancelled from here.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleResponse((JsonPrimitive) value);
    }

    public void handleResponse(JsonPrimitive response) {
        try {
            JsonResponseParser parser = new JsonResponseParser(this);
            JsonBean<NoBean> bean = parser.parse(response);
            if (null != bean) {
                bean.getCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("pys"+"---"+e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
