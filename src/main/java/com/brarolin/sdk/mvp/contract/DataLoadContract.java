/*
 * Holds only a view interface, which receives the notice items as a list of NoticeBean.Item.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.IBaseView;

import java.util.List;

/**
 * 公告列表页
 */
public interface DataLoadContract {

    interface DataLoadView extends IBaseView {
        void setNoticeList(List<NoticeBean.Item> list);
    }
}
