/*
 * Fetches a page of game notices by sending topicId and page as form parameters through the shared
 * API service.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.mvp.contract.NoticeContract;

import io.reactivex.Observable;

/**
 * 游戏公告列表
 */
public class AnnouncementModel extends BaseModel implements NoticeContract.Model {

    @Override
    public Observable<JsonBean<GongGaoBean>> getNoticeList(String topicId, int page) {
        // params adds userId and gameId first, so the map holds four entries, with page 2 sent as
        // the text "2".
        return api().getNoticeList(params("topicId", topicId, "page", page));
    }
}
