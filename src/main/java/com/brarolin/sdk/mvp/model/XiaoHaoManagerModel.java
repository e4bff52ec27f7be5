/*
 * Lists, adds and sets the default alt account; XiaoHaoSelectModel sends the same three requests.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.xiaohao.XiaoHaoModel;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 小号管理：列表、添加、设为默认（空为取消默认）
 */
public class XiaoHaoManagerModel extends BaseModel implements XiaoHaoModel {

    @Override
    public Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount) {
        // Only altAccount is sent, with no userId.
        return api().setDefaultAltAccount(body("altAccount", altAccount));
    }

    @Override
    public Observable<JsonPrimitive> loadXiaoHaoList(String userId, int page) {
        // page is sent through body() together with userId.
        return api().listAltAccounts(body("userId", userId, "page", page));
    }

    @Override
    public Observable<JsonPrimitive> addXiaoHao(String userId, String nickname) {
        // nickname is forwarded unchecked, so empty or duplicate names are not caught here.
        return api().addAltAccount(body("userId", userId, "nickname", nickname));
    }
}
