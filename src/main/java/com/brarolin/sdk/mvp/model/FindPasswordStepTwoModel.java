/*
 * Sets a new password from a change token instead of an old password or an SMS code.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 找回密码第二步：凭找回凭证设新密码
 */
public class FindPasswordStepTwoModel extends BaseModel implements ChangePasswordContract.Model {

    @Override
    public Observable<JsonPrimitive> changePassword(String changeToken, String newPwd) {
        // Same endpoint as ChangePsdModel.resetPassword, but keyed by "changeToken" rather than
        // mobile and code.
        return api().changePasswordSms(body("changeToken", changeToken, "password", newPwd));
    }
}
