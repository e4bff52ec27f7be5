/*
 * Real-name submission model; the result comes back as a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.login;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface LoginModel {
    Observable<JsonPrimitive> submitRealName(String realName, String idCard, String gameId);
}
