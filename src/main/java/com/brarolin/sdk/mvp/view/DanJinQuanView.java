/*
 * Voucher list backed by DaiJinQuanPresenter. Pull-to-refresh requests page 1 and load-more
 * requests pageIndex. The presenter answers through showDaiJinQuanList, which replaces the list
 * for page 1 and appends otherwise. Tapping claim calls receiveDaiJinQuan, and receiveSuccess
 * marks that row claimed. The refresh listener is attached in initData, so firstLoad only works
 * after initData has run.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.DaiJinQuanAdapter;
import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.daijinquan.DaiJinQuanView;
import com.brarolin.sdk.mvp.presenter.DaiJinQuanPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券列表：下拉刷新、上拉加载，点“领取”领券。
 */
public class DanJinQuanView extends BaseView implements DaiJinQuanAdapter.BtnLister, DaiJinQuanView {
    DaiJinQuanPresenter presenter;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private DaiJinQuanAdapter adapter;
    private final List<DaiJinQuanBean.Item> items = new ArrayList<>();
    /** 下一页页码，只有取到数据的页才往后翻 */
    private int pageIndex = 1;

    public DanJinQuanView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (DaiJinQuanPresenter) presenter;
    }

    @Override
    public void initView() {
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
    }

    @Override
    public void initData() {
        emptyText.setText("暂无代金券");
        adapter = new DaiJinQuanAdapter(mContext, items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // Reset before the request so that, if the first page comes back empty, load-more
                // stays off instead of asking for an old later page.
                pageIndex = 1;
                presenter.getDaiJinQuanList(1, layout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // pageIndex stays 1 until some page has returned items, so there is nothing
                // further to fetch. The layout is passed to CommUtils.refreshOperate with 2
                // instead of making a request.
                if (pageIndex <= 1) {
                    CommUtils.refreshOperate(layout, 2);
                } else {
                    presenter.getDaiJinQuanList(pageIndex, layout);
                }
            }
        });
    }

    /**
     * 页面第一次可见时加载第一页。
     */
    public void firstLoad() {
        // Goes through the listener set in initData, which resets pageIndex and requests page 1.
        refreshLayout.startRefresh();
    }

    @Override
    public void itemClick(String id, int pos) {
        if (CommUtils.isFastClick()) {
            presenter.receiveDaiJinQuan(id, pos);
        }
    }

    @Override
    public void showDaiJinQuanList(List<DaiJinQuanBean.Item> list, int page) {
        // Clearing is keyed on the page argument, not the field, so any page-1 response replaces
        // the whole list.
        if (page <= 1) {
            items.clear();
        }
        if (list != null && list.size() > 0) {
            items.addAll(list);
            // Example: page 2 returns 10 items, so the next load-more asks for page 3. If page 3
            // is empty, pageIndex stays 3 and the next load-more repeats that request.
            pageIndex = page + 1;
        }
        emptyText.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setData(items);
    }

    @Override
    public void receiveSuccess(int pos) {
        // Guards against a position that no longer fits the list, for example after a refresh
        // shrank it, before marking the item as received.
        if (pos >= 0 && pos < items.size() && items.get(pos) != null) {
            items.get(pos).setIs_receive(1);
            adapter.setData(items);
        }
    }
}
