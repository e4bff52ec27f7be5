/*
 * Points both inherited registration steps at the single mobileRegister endpoint.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.utils.CommUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 极速注册：手机号 + 短信验证码。checkAccount 发注册验证码（号码已注册时答 201），normalRegister 凭验证码注册
 */
public class RegisterModel extends NormalRegisterModel {

    @Override
    public Observable<JsonPrimitive> checkAccount(String mobile) {
        // The inherited username parameter carries a phone number here.
        return api().mobileRegister(body("mobile", mobile));
    }

    @Override
    public Observable<JsonPrimitive> normalRegister(String mobile, String code) {
        // The password parameter carries the SMS code; this request adds code, cpsName and
        // deviceId to the mobile-only request of checkAccount.
        return api().mobileRegister(body("mobile", mobile, "code", code, "cpsName", CommUtils.getChannelId(), "deviceId", CommUtils.getDeviceId()));
    }
}
