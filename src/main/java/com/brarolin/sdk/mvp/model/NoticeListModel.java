/*
 * Loads the notice list as plain list data.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.contract.dataload.DataLoadModel;

import io.reactivex.Observable;

/**
 * 公告列表
 */
public class NoticeListModel extends BaseModel implements DataLoadModel {

    @Override
    public Observable<JsonBean<NoticeBean>> loadData() {
        // Same getNotices request as NoticeModel.getNotices, with no parameters.
        return api().getNotices(params());
    }
}
