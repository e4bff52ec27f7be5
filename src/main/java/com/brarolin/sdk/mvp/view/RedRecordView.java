/*
 * Shows the claim records of one red packet over the chat screen: a summary header plus a paged
 * list of claimers, loaded through RedRecordPresenter. initData builds the list, wires load-more
 * and requests page 1, and the presenter answers through showRedRecords. That callback both fills
 * the shared records list and moves pageIndex forward, and the load-more listener reads pageIndex
 * to choose the next page. The return button removes the RedRecordFragment from the chat fragment
 * and shows the chat again.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.RedRecordAdapter;
import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedRecordFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.RedRecordPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * 福包领取记录（盖在聊天的 red_container 上）：头部是福包概况，下面分页列出领取人。
 * 第一页带加载框加载，之后上拉加载更多（RedRecordObserver 按加载更多结束）。
 */
public class RedRecordView extends BaseView implements View.OnClickListener, com.brarolin.sdk.mvp.contract.redrecord.RedRecordView {
    /**
     * Set by setPresenter and used from initData onward, so it has to be assigned before initData
     * runs.
     */
    private RedRecordPresenter presenter;
    /**
     * Packet id sent with every page request; the groupId constructor argument is not stored.
     */
    private final String packetsId;
    private ImageView returnImg;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RedRecordAdapter adapter;
    /**
     * The same list instance is handed to the adapter and then cleared or extended in place by
     * showRedRecords.
     */
    private final ArrayList<RedRecordBean.Item> records = new ArrayList<>();
    /**
     * 下一页页码，只有某页有数据时才前进
     */
    private int pageIndex = 1;

    public RedRecordView(Context context, String groupId, String packetsId) {
        super(context);
        this.packetsId = packetsId;
    }

    @Override
    public void initView() {
        returnImg = (ImageView) MResourceUtils.getView(mView, "top_return");
        refreshLayout = (TwinklingRefreshLayout) MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView, "recyclerview");
        ((TextView) MResourceUtils.getView(mView, "view_title")).setText("福包详情");
        returnImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter starts with the empty records list; the header data arrives later through
        // setData.
        adapter = new RedRecordAdapter(mContext, records, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout layout) {
                // pageIndex stays at 1 until some page has returned items, so load-more just
                // finishes the footer through CommUtils.refreshOperate(layout, 2) rather than
                // fetching. An empty first page therefore never triggers a page 2 request.
                if (pageIndex <= 1) {
                    CommUtils.refreshOperate(layout, 2);
                } else {
                    // The final true marks this as a load-more request, so the presenter ends the
                    // footer loading rather than the first-page loading box.
                    presenter.loadRedRecords(packetsId, GlobalConfig.gameKey, pageIndex, layout, true);
                }
            }
        });
        // The first page is requested with false, so it loads with the loading box rather than the
        // load-more footer.
        presenter.loadRedRecords(packetsId, GlobalConfig.gameKey, 1, refreshLayout, false);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RedRecordPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // The return button is the only click handled; a fragment missing from either lookup skips
        // that step and raises no error.
        if (v.getId() == returnImg.getId()) {
            // 关掉记录页，聊天重新显示
            ChatFragment chatFragment = FirstFragment.getChatFragment();
            if (chatFragment != null) {
                if (RedRecordFragment.getInstance() != null) {
                    // commitAllowingStateLoss lets the removal go through even if the fragment
                    // state has already been saved.
                    chatFragment.getChildFragmentManager().beginTransaction().remove(RedRecordFragment.getInstance()).commitAllowingStateLoss();
                }
                chatFragment.setChatShowStatus(true);
            }
        }
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void showRedRecords(RedRecordBean data, int pageIndex) {
        // Page 1, or any page number at or below it, replaces the list; later pages append to it.
        if (pageIndex <= 1) {
            records.clear();
        }
        // pageIndex moves forward only when items arrive. For example, after page 2 returns 10
        // items the next load-more asks for page 3. If page 3 is empty, pageIndex stays 3 and the
        // next load-more asks for page 3 again.
        if (data.getList() != null && data.getList().size() > 0) {
            records.addAll(data.getList());
            this.pageIndex = pageIndex + 1;
        }
        // Passes the whole response along with the list so the adapter can fill the packet summary
        // header.
        adapter.setData(records, data);
    }
}
