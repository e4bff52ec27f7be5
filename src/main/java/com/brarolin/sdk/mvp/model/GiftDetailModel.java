/*
 * Claims a gift code for one gift id.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.mvp.contract.GiftCodeContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 礼包详情：领取礼包码
 */
public class GiftDetailModel extends BaseModel implements GiftCodeContract.Model {

    @Override
    public Observable<JsonPrimitive> getGiftCode(String giftId) {
        // Builds the same takeGift request as GiftItemModel.getGiftCode.
        return api().takeGift(body("giftId", giftId));
    }
}
