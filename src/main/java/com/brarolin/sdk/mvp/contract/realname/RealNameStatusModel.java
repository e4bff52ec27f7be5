/*
 * Loads real-name status by game id as a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RealNameStatusModel {
    Observable<JsonPrimitive> loadRealNameStatus(String gameId);
}
