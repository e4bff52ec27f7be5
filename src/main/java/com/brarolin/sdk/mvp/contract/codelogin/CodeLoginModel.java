/*
 * The send-code call takes username then phone, while login takes phone, username, then code.
 */
package com.brarolin.sdk.mvp.contract.codelogin;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface CodeLoginModel {
    Observable<JsonPrimitive> sendVerifyCode(String username, String phone);

    Observable<JsonPrimitive> loginWithCode(String phone, String username, String code);
}
