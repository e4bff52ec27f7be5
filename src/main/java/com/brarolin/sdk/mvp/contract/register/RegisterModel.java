/*
 * Username check and registration, each returning a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.register;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RegisterModel {
    Observable<JsonPrimitive> checkAccount(String username);

    Observable<JsonPrimitive> normalRegister(String username, String password);
}
