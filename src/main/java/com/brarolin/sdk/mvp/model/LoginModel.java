/*
 * Sends password logins and token auto-logins, tagging both with the channel id.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.LoginContract;
import com.brarolin.sdk.utils.CommUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 账号密码登录、自动登录
 */
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Override
    public Observable<JsonPrimitive> login(String account, String pwd) {
        // CommUtils.getChannelId() is read on every call and sent as "cpsName".
        return api().accountLogin(body("username", account, "password", pwd, "cpsName", CommUtils.getChannelId()));
    }

    @Override
    public Observable<JsonPrimitive> autoLogin(String token) {
        // Carries the same channel tag, with the saved token under "autoToken".
        return api().autoLogin(body("autoToken", token, "cpsName", CommUtils.getChannelId()));
    }
}
