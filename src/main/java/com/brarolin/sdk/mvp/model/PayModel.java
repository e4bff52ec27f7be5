/*
 * Creates orders, checks their payment status and reads balances, each returned as a JsonPrimitive
 * Observable.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.OrderContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 支付：下单、查订单支付状态、查平台币和代金券余额
 */
public class PayModel extends BaseModel implements OrderContract.Model {

    @Override
    public Observable<JsonPrimitive> createOrder(String userId, String payWay, String roleId, String serverId, String altAccount, String productName, String productDesc, String originalPrice, String count, String money, String attach) {
        // All eleven values, including originalPrice, count and money, pass through as strings
        // with no conversion or validation here, so callers must supply them already formatted.
        return api().payIndex(body("userId", userId, "payWay", payWay, "roleId", roleId, "serverId", serverId, "altAccount", altAccount,
                "productName", productName, "productDesc", productDesc, "originalPrice", originalPrice, "count", count, "money", money, "attach", attach));
    }

    @Override
    public Observable<JsonPrimitive> checkOrderStatus(String userId, String orderNo) {
        // orderNo is sent under "tradeNo"; WxPayResultModel calls the same endpoint with gameId
        // instead of userId.
        return api().getTradeNo(body("userId", userId, "tradeNo", orderNo));
    }

    @Override
    public Observable<JsonPrimitive> getPtbAndDjq() {
        // body() gets no pairs, so no user id or other argument goes into this request.
        return api().getPayMoney(body());
    }
}
