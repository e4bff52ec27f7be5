/*
 * Opens one red packet within a chat group.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.receivered.ReceiveRedModel;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 拆红包
 */
public class RedPacketModel extends BaseModel implements ReceiveRedModel {

    @Override
    public Observable<JsonPrimitive> receiveRed(String packetsId, String groupId) {
        // Both ids go into one request, and neither is checked here.
        return api().takePackets(body("packetsId", packetsId, "groupId", groupId));
    }
}
