/*
 * Payment contract covering placing an order, checking its status, and reading platform coin and
 * voucher balances. Every model call returns a raw JsonPrimitive, while the view callbacks take an
 * XiaDanBean, an int pay status, or a PtbDjqBean.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 支付：下单、查订单状态、查平台币和代金券余额
 */
public interface OrderContract {

    interface OrderView extends IBaseView {
        void xiaDanSuccess(XiaDanBean bean, String payway);

        void checkOrderStatusSuccess(int payStatus, String payWay);

        void checkPtbAndDjqSuccess(PtbDjqBean bean);
    }

    interface Model {
        /**
         * Every order field, amounts and count included, is passed as a String, in a fixed order
         * shared with the presenter's createOrder.
         */
        Observable<JsonPrimitive> createOrder(String userId, String payWay, String roleId, String serverId, String altAccount, String productName, String productDesc, String originalPrice, String count, String money, String attach);

        Observable<JsonPrimitive> checkOrderStatus(String userId, String orderNo);

        Observable<JsonPrimitive> getPtbAndDjq();
    }

    abstract class OrderPresenter extends BasePresenter<OrderView, Model> {
        public abstract void createOrder(String userId, String payWay, String roleId, String serverId, String altAccount, String productName, String productDesc, String originalPrice, String count, String money, String attach);

        /**
         * The model call takes no payWay; checkOrderStatusSuccess has a payWay parameter alongside
         * the status.
         */
        public abstract void checkOrderStatus(String userId, String orderNo, String payWay);

        public abstract void checkPtbAndDjq();
    }
}
