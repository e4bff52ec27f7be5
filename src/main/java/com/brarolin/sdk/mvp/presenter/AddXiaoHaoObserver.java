/*
 * Receives the single response of an add-sub-account request started by
 * XiaoHaoPresenter.addXiaoHao, which shows a loading view before subscribing. onNext parses the
 * raw JSON primitive into a JsonBean with no payload. Code 200 reports success to the view;
 * otherwise a server message or the generic get_info_erro string is toasted. Both terminal
 * callbacks dismiss the loading view, so it closes whether the stream ends normally or with an
 * error.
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
 * userId and nickname are the ones passed to XiaoHaoPresenter.addXiaoHao. Both go back to the view
 * on success.
 */
class AddXiaoHaoObserver implements Observer {
    final XiaoHaoPresenter presenter;
    final String userId;
    final String nickname;

    AddXiaoHaoObserver(XiaoHaoPresenter presenter, String userId, String nickname) {
        this.presenter = presenter;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        handleAddXiaoHaoResult((JsonPrimitive) value);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.dismissLoadingView();
    }

    @Override
    public void onComplete() {
        presenter.mView.dismissLoadingView();
    }

    public void handleAddXiaoHaoResult(JsonPrimitive value) {
        try {
            JsonBean<NoBean> bean = new AddXiaoHaoParser(this).parse(value);
            if (bean != null) {
                // Only code 200 counts as success. Any other code with an empty message gives the
                // user no feedback beyond the closed loading view.
                if (bean.getCode() == 200) {
                    presenter.mView.addXiaoHaoSuccess(userId, nickname);
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    CommUtils.showToast(presenter.mContext, bean.getMsg());
                }
            } else {
                CommUtils.showToast(presenter.mContext, MResourceUtils.getString(presenter.mContext, "get_info_erro"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
