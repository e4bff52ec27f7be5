/*
 * Sends an SMS code, then logs in with the phone number and that code.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.VerifyContract;
import com.brarolin.sdk.utils.CommUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 手机号验证码登录
 */
public class RandomLoginModel extends BaseModel implements VerifyContract.Model {

    @Override
    public Observable<JsonPrimitive> sendCode(String username, String phone) {
        // Same sendSms request as PhoneBindModel.
        return api().sendSms(body("username", username, "mobile", phone));
    }

    @Override
    public Observable<JsonPrimitive> verifyCode(String phone, String code) {
        // No username is sent here; the channel id and device id are read at call time, as in
        // account registration.
        return api().mobileLogin(body("mobile", phone, "code", code, "cpsName", CommUtils.getChannelId(), "deviceId", CommUtils.getDeviceId()));
    }
}
