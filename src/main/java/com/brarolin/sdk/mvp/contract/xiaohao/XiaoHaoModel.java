/*
 * Three calls that each return a raw JsonPrimitive; the list is fetched per user and page.
 */
package com.brarolin.sdk.mvp.contract.xiaohao;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface XiaoHaoModel {
    Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount);

    Observable<JsonPrimitive> loadXiaoHaoList(String userId, int page);

    Observable<JsonPrimitive> addXiaoHao(String userId, String nickname);
}
