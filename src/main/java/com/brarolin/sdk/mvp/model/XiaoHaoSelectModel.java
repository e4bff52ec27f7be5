/*
 * Lists, adds and sets the default alt account, building exactly the requests XiaoHaoManagerModel
 * builds.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.SmallAccountContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 小号选择：列表、添加、设为默认（空为取消默认）
 */
public class XiaoHaoSelectModel extends BaseModel implements SmallAccountContract.Model {

    @Override
    public Observable<JsonPrimitive> getSmallAccounts(String userId, int page) {
        // Same listAltAccounts request as XiaoHaoManagerModel.loadXiaoHaoList, under a different
        // method name.
        return api().listAltAccounts(body("userId", userId, "page", page));
    }

    @Override
    public Observable<JsonPrimitive> setDefaultXiaoHao(String altAccount) {
        // Sends altAccount alone, with no userId alongside it.
        return api().setDefaultAltAccount(body("altAccount", altAccount));
    }

    @Override
    public Observable<JsonPrimitive> addXiaoHao(String userId, String nickname) {
        // Builds the same addAltAccount request as XiaoHaoManagerModel.addXiaoHao.
        return api().addAltAccount(body("userId", userId, "nickname", nickname));
    }
}
