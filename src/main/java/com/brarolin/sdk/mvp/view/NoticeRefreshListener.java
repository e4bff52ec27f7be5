/*
 * Turns AnnouncementView's refresh and load-more gestures into presenter requests for the view's
 * group, reading the view's fields directly. Both paths first require CommUtils.getUserId to be
 * non-empty; otherwise they show a toast and end the layout through refreshOperate. A refresh
 * resets the counter to 1, while load-more sends a request only once a page has moved the counter
 * above 1.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class NoticeRefreshListener extends RefreshListenerAdapter {
    final AnnouncementView view;

    NoticeRefreshListener(AnnouncementView view) {
        this.view = view;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayouts) {
        // The layout argument is not used; the view's own refreshLayout is passed instead.
        if(!TextUtils.isEmpty(CommUtils.getUserId())){
            view.pageIndex = 1;
            view.presenter.getNoticeList(view.groupId,view.refreshLayout,view.pageIndex);
        }else{
            view.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(view.refreshLayout,1);
        }
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayouts) {
        if(view.pageIndex<=1){
            CommUtils.refreshOperate(view.refreshLayout,2);
        }else if(!TextUtils.isEmpty(CommUtils.getUserId())){
            view.presenter.getNoticeList(view.groupId,view.refreshLayout,view.pageIndex);
        }else{
            view.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(view.refreshLayout,view.pageIndex);
        }
    }
}
