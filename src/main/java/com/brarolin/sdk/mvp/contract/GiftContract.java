/*
 * Gift list contract: the model returns a typed JsonBean<GiftBean> for each page and status
 * filter, and a raw JsonPrimitive when a code is claimed. The view gets each loaded page together
 * with its page index.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 礼包列表：分页加载，领取礼包码
 */
public interface GiftContract {

    interface View extends IBaseView {
        void onGiftLoaded(GiftBean giftBean, int pageIndex);

        void onReceiveResult(String code);
    }

    interface Model {
        Observable<JsonBean<GiftBean>> getGiftList(int page, String status);

        Observable<JsonPrimitive> getGiftCode(String giftId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Unlike the model call, this method also takes the TwinklingRefreshLayout.
         */
        public abstract void getGiftList(int page, String status, TwinklingRefreshLayout layout);

        public abstract void getGiftCode(String giftId);
    }
}
