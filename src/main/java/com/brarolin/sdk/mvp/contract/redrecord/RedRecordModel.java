/*
 * Loads one page of records for a packet id and a game id.
 */
package com.brarolin.sdk.mvp.contract.redrecord;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface RedRecordModel {
    Observable<JsonPrimitive> loadRedRecords(String packetsId, String gameId, int page);
}
