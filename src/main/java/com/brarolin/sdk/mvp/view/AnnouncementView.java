/*
 * Shows a paged list of notices for one group in a pull-to-refresh list, with an empty-state text
 * shown in place of the list when nothing is loaded. initData binds the adapter to the shared
 * notices list, attaches a NoticeRefreshListener and starts a refresh at once. That listener reads
 * pageIndex, groupId, presenter and refreshLayout directly from this view and asks the presenter
 * for a page, and the presenter answers through onNoticeLoaded. setPresenter must have been called
 * before initData triggers that first refresh, and initView must run before initData because
 * initData uses the views it finds.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.GongGaoAdapter;
import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.NoticePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementView extends BaseView implements View.OnClickListener,com.brarolin.sdk.mvp.contract.NoticeContract.View{
    private TextView emptyText,titleText;
    private RecyclerView recyclerView;
    private GongGaoAdapter adapter;
    private ImageView returnImg;
    TwinklingRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place rather than
     * replaced, and notifyDataSetChanged then redraws it.
     */
    private List<GongGaoBean.GgBean> notices = new ArrayList<>();
    /**
     * Next page to request, where 1 means a full refresh. It moves forward only when a page comes
     * back non-empty.
     */
    int pageIndex = 1;
    NoticePresenter presenter;

    /**
     * Passed unchanged to the presenter on every request made by NoticeRefreshListener.
     */
    String groupId;

    public AnnouncementView(Context context, String groupId) {
        super(context);
        this.groupId = groupId;
    }

    @Override
    public void initView() {
        returnImg = (ImageView) MResourceUtils.getView(mView,"top_return");
        titleText = (TextView) MResourceUtils.getView(mView,"view_title");
        refreshLayout = (TwinklingRefreshLayout) MResourceUtils.getView(mView,"refreshLayout");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView,"recyclerview");
        emptyText = (TextView) MResourceUtils.getView(mView,"empty_txt");

        returnImg.setOnClickListener(this);

        titleText.setText("群公告");
    }

    @Override
    public void initData() {
        emptyText.setText("暂无公告");

        adapter = new GongGaoAdapter(mContext,notices);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        /**---------------------手动加载、手动结束加载动画、手动显示无更多控件---------------------------**/
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));

        // Fires the listener's onRefresh, so the first page loads as soon as data is initialised.
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (NoticePresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        if(!CommUtils.isFastClick()){
            return;
        }
        if(v.getId() == returnImg.getId()){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,null,null,5);
        }
    }

    /**
     * 设置空页面的显示，强调这里传true或false，分别需要显示和隐藏空视图
     * @param visible
     */
    private void setEmptyVisible(boolean visible){
        if(visible){
            emptyText.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            emptyText.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void onNoticeLoaded(ArrayList<GongGaoBean.GgBean> notices, int pageIndex) {
        // Clearing is decided by this view's own counter, not by the pageIndex argument, so the
        // old items are dropped once a refresh has reset the counter to 1. Example: with the
        // counter at 1, page 1 brings 10 notices, the list becomes those 10 and the counter
        // becomes 2; a later empty page leaves both unchanged.
        if(this.pageIndex == 1){
            this.notices.clear();
        }
        if(notices!=null && notices.size()>0){
            this.notices.addAll(notices);
            this.pageIndex = pageIndex+1;
        }
        //设置空页面
        if(this.notices.size() > 0){
            setEmptyVisible(false);
        }else{
            setEmptyVisible(true);
        }
        //刷新列表
        adapter.notifyDataSetChanged();
    }
}
