/*
 * Checks the payment status of one trade number.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.checkpay.CheckPayModel;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 微信支付结果：按单号查支付状态
 */
public class WxPayResultModel extends BaseModel implements CheckPayModel {

    @Override
    public Observable<JsonPrimitive> checkPayOrder(String tradeNo, String gameId) {
        // Same getTradeNo endpoint as PayModel.checkOrderStatus, but sent with gameId instead of
        // userId.
        return api().getTradeNo(body("tradeNo", tradeNo, "gameId", gameId));
    }
}
