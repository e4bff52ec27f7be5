/*
 * Claims one packet in one group and returns a raw JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.receivered;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface ReceiveRedModel {
    Observable<JsonPrimitive> receiveRed(String packetsId, String groupId);
}
