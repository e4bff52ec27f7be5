package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.utils.CommUtils;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 极速注册：手机号注册，账号检查同账号注册
 */
public class RegisterModel extends NormalRegisterModel {

    @Override
    public Observable<JsonPrimitive> normalRegister(String mobile, String password) {
        return api().mobileRegister(body("mobile", mobile, "password", password, "cpsName", CommUtils.getChannelId(), "deviceId", CommUtils.getDeviceId()));
    }
}
