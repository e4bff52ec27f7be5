/*
 * List requests return typed JsonBean<DaiJinQuanBean> pages, while a claim by id returns a raw
 * JsonPrimitive.
 */
package com.brarolin.sdk.mvp.contract.daijinquan;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.JsonBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

public interface DaiJinQuanModel {
    Observable<JsonBean<DaiJinQuanBean>> getDaiJinQuanList(int page);

    Observable<JsonPrimitive> receiveDaiJinQuan(String id);
}
