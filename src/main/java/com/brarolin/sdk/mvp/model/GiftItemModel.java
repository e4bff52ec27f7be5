/*
 * Pages through gifts filtered by status and claims a gift code by id.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.GiftContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 礼包列表、领取礼包码
 */
public class GiftItemModel extends BaseModel implements GiftContract.Model {

    @Override
    public Observable<JsonBean<GiftBean>> getGiftList(int page, String status) {
        // page and status go through params(); status is forwarded as given, with no check here.
        return api().getGiftList(params("page", page, "status", status));
    }

    @Override
    public Observable<JsonPrimitive> getGiftCode(String giftId) {
        // Same takeGift request as GiftDetailModel.
        return api().takeGift(body("giftId", giftId));
    }
}
