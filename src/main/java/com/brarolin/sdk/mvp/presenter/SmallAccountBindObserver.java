/*
 * Parses the sub-account bind response into a JsonBean of NoBean. On code 200 it calls
 * addXiaoHaoSuccess with the values addXiaoHao submitted rather than anything read from the
 * response. Other codes toast the server message when it is non-empty, and a null parse result
 * toasts the get_info_erro text. Either onError or onComplete dismisses the loading view.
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
 * Reports a bind result. The submitted user id and nickname are handed back to the view only on
 * code 200.
 */
class SmallAccountBindObserver implements Observer<JsonPrimitive> {

    final SmallAccountPresenter presenter;
    /**
     * Echoed to the view exactly as given; nothing here compares it with the response.
     */
    final String userId;
    final String nickname;

    SmallAccountBindObserver(SmallAccountPresenter presenter,String userId,String nickname){
        this.presenter = presenter;
        this.userId = userId;
        this.nickname = nickname;
    }

    public void handleResult(JsonPrimitive jsonPrimitive){
        try {

            JsonBean<NoBean> bean = new SmallAccountBindParser(this).parse(jsonPrimitive);
            if (bean != null){
                if (bean.getCode() == 200) {
                    presenter.mView.addXiaoHaoSuccess(userId,nickname);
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
