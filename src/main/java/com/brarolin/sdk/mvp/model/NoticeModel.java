/*
 * Fetches notices and marks one as shown by its id.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.contract.NoticeContract;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

/**
 * 弹窗公告：公告列表，标记已显示
 */
public class NoticeModel extends BaseModel implements NoticeContract.NoticeModel {

    @Override
    public Observable<JsonBean<NoticeBean>> getNotices() {
        // Takes no input, and NoticeListModel sends the same request.
        return api().getNotices(params());
    }

    @Override
    public Observable<JsonPrimitive> showNotice(String id) {
        // The id argument goes under "noticeId"; nothing here stops repeated calls for one notice.
        return api().setNoticeStatus(body("noticeId", id));
    }
}
