/*
 * Loads pages of claim records for one red packet.
 */
package com.brarolin.sdk.mvp.model;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 红包领取记录
 */
public class RedRecordModel extends BaseModel implements com.brarolin.sdk.mvp.contract.redrecord.RedRecordModel {

    @Override
    public Observable<JsonPrimitive> loadRedRecords(String packetsId, String gameId, int page) {
        // page goes into body() as an int, unlike the coupon, gift and game lists, which use
        // params().
        return api().takePacketsInfo(body("packetsId", packetsId, "gameId", gameId, "page", page));
    }
}
