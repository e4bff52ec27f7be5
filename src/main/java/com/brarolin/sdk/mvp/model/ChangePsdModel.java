/*
 * Builds the two password-change requests, each returning the raw JsonPrimitive response for the
 * caller to parse.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.PasswordContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 修改密码
 */
public class ChangePsdModel extends BaseModel implements PasswordContract.Model {

    @Override
    public Observable<JsonPrimitive> updatePassword(String oldPassword, String newPassword) {
        // The old password proves identity here, and the new one goes under "password".
        return api().changePassword(body("oldPassword", oldPassword, "password", newPassword));
    }

    @Override
    public Observable<JsonPrimitive> resetPassword(String phone, String vCode, String newPassword) {
        // An SMS code takes the place of the old password; FindPasswordStepTwoModel calls the same
        // endpoint with a change token instead.
        return api().changePasswordSms(body("mobile", phone, "code", vCode, "password", newPassword));
    }
}
