/*
 * Passes the refresh and load-more gestures of a GiftListView to its presenter, sending the view's
 * type as a string and the layout with each request. A refresh resets the page counter to 1.
 * Load-more sends a request only after an earlier page has moved the counter past 1; otherwise it
 * hands the layout to CommUtils.refreshOperate with 2.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class GiftListRefreshListener extends RefreshListenerAdapter {
    final GiftListView listView;

    GiftListRefreshListener(GiftListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        listView.pageIndex = 1;
        listView.presenter.getGiftList(listView.pageIndex,""+listView.type,refreshLayout);
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        if(listView.pageIndex<=1){
            CommUtils.refreshOperate(refreshLayout,2);
        }else{
            listView.presenter.getGiftList(listView.pageIndex,""+listView.type,refreshLayout);
        }
    }
}
