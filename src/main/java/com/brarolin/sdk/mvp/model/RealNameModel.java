/*
 * Submits a real name and ID card for one game.
 */
package com.brarolin.sdk.mvp.model;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 实名认证提交
 */
public class RealNameModel extends BaseModel implements com.brarolin.sdk.mvp.contract.login.LoginModel {

    @Override
    public Observable<JsonPrimitive> submitRealName(String realName, String idCard, String gameId) {
        // Calls checkRealName, the same endpoint that MineModel.submitRealName calls with only a
        // userId.
        return api().checkRealName(body("realName", realName, "idCard", idCard, "gameId", gameId));
    }
}
