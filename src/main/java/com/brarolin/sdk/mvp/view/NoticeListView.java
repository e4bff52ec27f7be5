/*
 * Lists activity notices loaded through DataLoadPresenter. initData builds an empty NoticeAdapter
 * and calls loadData. The presenter answers with setNoticeList, which fills the adapter and
 * toggles the empty text. The adapter calls itemClick with the tapped item, which opens the detail
 * page with that item in a FloatBean; back returns to the first page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.NoticeAdapter;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.DataLoadContract;
import com.brarolin.sdk.mvp.presenter.DataLoadPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动公告列表：打开时加载一次（不分页，没有下拉刷新），点一条进公告详情。
 */
public class NoticeListView extends BaseView implements View.OnClickListener, NoticeAdapter.BtnLister, DataLoadContract.DataLoadView {
    private DataLoadPresenter presenter;
    private ImageView returnImg;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private NoticeAdapter adapter;

    public NoticeListView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        returnImg = (ImageView) MResourceUtils.getView(mView, "top_return");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView, "recyclerview");
        emptyText = (TextView) MResourceUtils.getView(mView, "empty_txt");
        ((TextView) MResourceUtils.getView(mView, "view_title")).setText("活动公告");
        returnImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无公告");
        // Starts empty so the page draws before data arrives; this view is passed as the BtnLister
        // that receives itemClick.
        adapter = new NoticeAdapter(mContext, new ArrayList<NoticeBean.Item>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Depends on setPresenter having run before initData.
        presenter.loadData();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (DataLoadPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == returnImg.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void itemClick(NoticeBean.Item bean) {
        FloatBean floatBean = new FloatBean();
        floatBean.setNoticeBean(bean);
        // Passes false and 4 where the back navigations pass true and 5; the detail page's back
        // arrow comes back to this list.
        PageOperaIm.getInstance().showView(PageType.NOTICE_DETAIL_PAGE, false, floatBean, null, 4);
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void setNoticeList(List<NoticeBean.Item> list) {
        // list is read without a null check, so the presenter must pass a non-null list; an empty
        // one shows "暂无公告".
        emptyText.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setData(list);
    }
}
