package com.brarolin.sdk.mvp.contract.xiaohao;

import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface XiaoHaoModel {
    Observable<JsonPrimitive> loadAccountDetail(String username);

    Observable<JsonPrimitive> loadXiaoHaoList(String userId, int page);

    Observable<JsonPrimitive> changePassword(String userId, String nickname);
}
