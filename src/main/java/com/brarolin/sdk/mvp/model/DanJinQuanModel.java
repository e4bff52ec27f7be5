/*
 * Lists coupons page by page and claims one by id, returning Observables from api().
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.daijinquan.DaiJinQuanModel;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 代金券列表、领取
 */
public class DanJinQuanModel extends BaseModel implements DaiJinQuanModel {

    @Override
    public Observable<JsonBean<DaiJinQuanBean>> getDaiJinQuanList(int page) {
        // The list read goes through params() with the int page, while the claim below uses
        // body().
        return api().getCouponList(params("page", page));
    }

    @Override
    public Observable<JsonPrimitive> receiveDaiJinQuan(String id) {
        // The id argument is sent under "couponId".
        return api().takeCoupon(body("couponId", id));
    }
}
