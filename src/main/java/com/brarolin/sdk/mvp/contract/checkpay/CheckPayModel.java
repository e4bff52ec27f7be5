/*
 * Queries one order by trade number and game id and returns a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.checkpay;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface CheckPayModel {
    Observable<JsonPrimitive> checkPayOrder(String tradeNo, String gameId);
}
