/*
 * Gift detail contract: a code is claimed by gift id. The model gives back a raw JsonPrimitive,
 * and the view's success callback receives the code as a String.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 礼包详情：领取礼包码
 */
public interface GiftCodeContract {

    interface View extends IBaseView {
        void onReceiveSuccess(String code);
    }

    interface Model {
        Observable<JsonPrimitive> getGiftCode(String giftId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getGiftCode(String giftId);
    }
}
