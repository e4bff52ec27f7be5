/*
 * Checks whether a username is free and registers it with a password.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.utils.CommUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 账号注册
 */
public class NormalRegisterModel extends BaseModel implements com.brarolin.sdk.mvp.contract.register.RegisterModel {

    @Override
    public Observable<JsonPrimitive> checkAccount(String username) {
        // Only the username is sent for the availability check.
        return api().checkUser(body("username", username));
    }

    @Override
    public Observable<JsonPrimitive> normalRegister(String username, String password) {
        // Channel id and device id are read at call time; RegisterModel overrides both methods to
        // register by phone instead.
        return api().accountRegister(body("username", username, "password", password, "cpsName", CommUtils.getChannelId(), "deviceId", CommUtils.getDeviceId()));
    }
}
