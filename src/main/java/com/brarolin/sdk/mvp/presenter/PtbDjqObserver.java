/*
 * Handles the getPtbAndDjq response for OrderPresenter.checkPtbAndDjq. PtbDjqParser parses the
 * JsonPrimitive into a JsonBean of PtbDjqBean, and code 200 passes its data to
 * checkPtbAndDjqSuccess. Any other outcome ends in a toast or a logged exception, and onComplete
 * and onError close the loading view.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class PtbDjqObserver implements Observer {

    final OrderPresenter presenter;
    PtbDjqObserver(OrderPresenter presenter) {
        this.presenter = presenter;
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
        // A network failure only closes the loading view; the view gets no callback and no toast.
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleResult(JsonPrimitive jsonElement) {
        try {
            JsonBean<PtbDjqBean> jsonBean = new PtbDjqParser(this).parse(jsonElement);
            // A null parse result shows the generic 'get_info_erro' toast.
            if (jsonBean == null) {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
                return;
            }
            if (jsonBean.getCode() == 200) {
                presenter.mView.checkPtbAndDjqSuccess(jsonBean.getData());
            } else {
                if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, jsonBean.getMsg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
