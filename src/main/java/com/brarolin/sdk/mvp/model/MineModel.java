/*
 * Reads and submits real-name state using only the user id.
 */
package com.brarolin.sdk.mvp.model;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 个人中心：实名状态
 */
public class MineModel extends BaseModel implements com.brarolin.sdk.mvp.contract.realname.RealNameModel {

    @Override
    public Observable<JsonPrimitive> checkRealStatus(String userId) {
        // Same getRealName endpoint as RealNameStatusModel, keyed by userId instead of gameId.
        return api().getRealName(body("userId", userId));
    }

    @Override
    public Observable<JsonPrimitive> submitRealName(String userId) {
        // Sends no name or ID card, unlike RealNameModel's call to the same checkRealName
        // endpoint.
        return api().checkRealName(body("userId", userId));
    }
}
