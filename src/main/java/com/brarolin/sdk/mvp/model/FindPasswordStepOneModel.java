/*
 * Checks an SMS code for a phone number and can submit a phone change with that code.
 */
package com.brarolin.sdk.mvp.model;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 找回密码第一步：校验短信得到找回凭证
 */
public class FindPasswordStepOneModel extends BaseModel implements com.brarolin.sdk.mvp.contract.changephone.ChangePhoneModel {

    @Override
    public Observable<JsonPrimitive> verifyPhone(String phone, String code) {
        // Uses changeSmsCheck, while ChangePhoneModel checks its code through
        // changeMobileSmsCheck.
        return api().changeSmsCheck(body("mobile", phone, "code", code));
    }

    @Override
    public Observable<JsonPrimitive> changePhone(String phone, String code) {
        // Sends only mobile and code, with no "oldMobile" as ChangePhoneModel sends.
        return api().changeMobile(body("mobile", phone, "code", code));
    }
}
