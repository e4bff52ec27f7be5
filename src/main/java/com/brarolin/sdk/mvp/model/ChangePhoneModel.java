/*
 * Turns the two change-phone steps into API calls, passing each argument to body() right after its
 * key name.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.AccountContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 更换手机号
 */
public class ChangePhoneModel extends BaseModel implements AccountContract.Model {

    @Override
    public Observable<JsonPrimitive> verifyCode(String oldPhone, String vCode) {
        // The old number is sent under "mobile" here.
        return api().changeMobileSmsCheck(body("mobile", oldPhone, "code", vCode));
    }

    @Override
    public Observable<JsonPrimitive> changePhone(String oldPhone, String newPhone, String vCode) {
        // The old number moves to "oldMobile" so that "mobile" can carry the new number.
        return api().changeMobile(body("oldMobile", oldPhone, "mobile", newPhone, "code", vCode));
    }
}
