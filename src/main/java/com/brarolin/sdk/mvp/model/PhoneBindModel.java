/*
 * Sends a bind code, then binds the phone using that code.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.CodeContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 手机绑定：发验证码，凭验证码绑定手机
 */
public class PhoneBindModel extends BaseModel implements CodeContract.Model {

    @Override
    public Observable<JsonPrimitive> sendCode(String username, String phone) {
        // Builds the same sendSms request as RandomLoginModel.sendCode.
        return api().sendSms(body("username", username, "mobile", phone));
    }

    @Override
    public Observable<JsonPrimitive> checkCode(String username, String phone, String code) {
        // Binding reuses the changeMobile endpoint, here with username in place of an old number.
        return api().changeMobile(body("username", username, "mobile", phone, "code", code));
    }
}
