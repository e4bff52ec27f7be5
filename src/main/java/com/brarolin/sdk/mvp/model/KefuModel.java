/*
 * Fetches customer-service info in a single call that takes no input.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.contract.AnnouncementContract;

import io.reactivex.Observable;

/**
 * 客服信息
 */
public class KefuModel extends BaseModel implements AnnouncementContract.Model {

    @Override
    public Observable<JsonBean<KeFuBean>> getInfo() {
        // params() is called with no pairs, so nothing from the caller goes into this request.
        return api().getServiceInfo(params());
    }
}
