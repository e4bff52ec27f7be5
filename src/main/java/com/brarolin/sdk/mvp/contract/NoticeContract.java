/*
 * Two notice flows share this contract. In the paged flow the model takes a topic id and a page
 * and yields JsonBean<GongGaoBean>, and the view gets a list of GgBean with the page index. The
 * popup flow loads all notices without paging and can mark one as shown by its id.
 */
package com.brarolin.sdk.mvp.contract;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.IBaseView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 公告：View/Model/Presenter 为游戏公告列表，NoticeView/NoticeModel/NoticePresenter 为弹窗公告
 */
public interface NoticeContract {

    interface View extends IBaseView {
        void onNoticeLoaded(ArrayList<GongGaoBean.GgBean> notices, int pageIndex);
    }

    interface Model {
        Observable<JsonBean<GongGaoBean>> getNoticeList(String topicId, int page);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The argument order differs from the model's getNoticeList: here the refresh layout sits
         * between topicId and page.
         */
        public abstract void getNoticeList(String topicId, TwinklingRefreshLayout layout, int page);
    }

    interface NoticeView extends IBaseView {
        void setNoticeList(List<NoticeBean.Item> list);

        /**
         * Success is reported with a notice name, while showNotice is called with an id.
         */
        void setShowNoticeSuccess(String noticeName);
    }

    interface NoticeModel {
        Observable<JsonBean<NoticeBean>> getNotices();

        Observable<JsonPrimitive> showNotice(String id);
    }

    abstract class NoticePresenter extends BasePresenter<NoticeView, NoticeModel> {
        public abstract void loadNotices();

        public abstract void showNotice(String id);
    }
}
