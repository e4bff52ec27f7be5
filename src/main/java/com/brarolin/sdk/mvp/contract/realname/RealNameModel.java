/*
 * The status check and the submission each send just a user id and return a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RealNameModel {
    Observable<JsonPrimitive> checkRealStatus(String userId);

    Observable<JsonPrimitive> submitRealName(String userId);
}
