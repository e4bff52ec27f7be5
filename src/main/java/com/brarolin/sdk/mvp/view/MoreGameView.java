/*
 * Shows a paged games list with pull-to-refresh and load-more. Refresh resets to page 1 and
 * load-more requests pageIndex, both through MoreGamesPresenter. The presenter answers through
 * showMoreGames with the list and the page it fetched. Page 1 clears the shared games list and
 * later pages append to it, and pageIndex moves on only when the page had items. The adapter is
 * built on that same list and gets setData after each answer.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MoreGameAdapter;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.moregame.MoreGamesView;
import com.brarolin.sdk.mvp.presenter.MoreGamesPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多游戏：分页列表，下载、安装、打开由 MoreGameAdapter 处理。
 */
public class MoreGameView extends BaseView implements View.OnClickListener, MoreGamesView {
    /**
     * Package-private; set by setPresenter and used from the refresh listener, so it must be set
     * before initData starts the first refresh.
     */
    MoreGamesPresenter presenter;
    private ImageView mTopReturn;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private MoreGameAdapter adapter;
    /**
     * The adapter is given this same instance, and showMoreGames changes it in place instead of
     * replacing it.
     */
    private final List<MoreGameBean.Item> games = new ArrayList<>();
    /** 下一页页码，只有取到数据的页才往后翻 */
    private int pageIndex = 1;

    public MoreGameView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (MoreGamesPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        refreshLayout = MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = MResourceUtils.getView(mView, "recyclerview");
        emptyText = MResourceUtils.getView(mView, "empty_txt");
        ((TextView) MResourceUtils.getView(mView, "view_title")).setText("更多游戏");
        mTopReturn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无游戏");
        adapter = new MoreGameAdapter(mContext, games);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                // Resetting first means an empty or failed first page leaves pageIndex at 1, which
                // keeps load-more from requesting.
                pageIndex = 1;
                presenter.loadMoreGames(1, layout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // Until a first page with items arrives, load-more sends no request and only hands
                // the layout to refreshOperate with 2.
                if (pageIndex <= 1) {
                    CommUtils.refreshOperate(layout, 2);
                } else {
                    presenter.loadMoreGames(pageIndex, layout);
                }
            }
        });
        // 页面一打开就加载第一页
        refreshLayout.startRefresh();
    }

    @Override
    public void onClick(View v) {
        if (CommUtils.isFastClick() && v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void showMoreGames(List<MoreGameBean.Item> list, int page) {
        // Example: page 1 with 10 items clears, adds 10 and sets pageIndex to 2; a page 2 with no
        // items appends nothing and keeps 2, so the next load-more asks for page 2 again.
        if (page <= 1) {
            games.clear();
        }
        if (list != null && list.size() > 0) {
            games.addAll(list);
            pageIndex = page + 1;
        }
        // The empty text depends on the whole accumulated list, not on the last page.
        emptyText.setVisibility(games.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setData(games);
    }
}
