/*
 * Reads real-name status for one game.
 */
package com.brarolin.sdk.mvp.model;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 实名认证状态
 */
public class RealNameStatusModel extends BaseModel implements com.brarolin.sdk.mvp.contract.realname.RealNameStatusModel {

    @Override
    public Observable<JsonPrimitive> loadRealNameStatus(String gameId) {
        // Keyed by gameId, while MineModel calls the same endpoint with userId.
        return api().getRealName(body("gameId", gameId));
    }
}
