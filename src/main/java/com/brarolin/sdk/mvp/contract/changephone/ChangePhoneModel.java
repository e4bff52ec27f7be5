/*
 * Both steps send the same phone and code pair and return a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.changephone;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface ChangePhoneModel {
    Observable<JsonPrimitive> verifyPhone(String phone, String code);

    Observable<JsonPrimitive> changePhone(String phone, String code);
}
