/*
 * Turns pull-down and load-more on the small-account list into loadSmallAccounts requests. It
 * shares pageIndex with XiaoHaoListView, which raises it when a page brings items.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.shangla.RefreshListenerAdapter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

class XiaoHaoRefreshListener extends RefreshListenerAdapter {
    final XiaoHaoListView owner;

    XiaoHaoRefreshListener(XiaoHaoListView view) {
        owner = view;
    }

    public void onRefresh(TwinklingRefreshLayout tailRefreshLayout) {
        String uid = CommUtils.getUserId();
        if (!TextUtils.isEmpty(uid)) {
            // Pull-down always asks for page 1, and the view clears its old items when the reply
            // for page 1 arrives.
            owner.pageIndex = 1;
            owner.presenter.loadSmallAccounts(uid, owner.pageIndex, owner.refreshLayout);
        } else {
            owner.showToast("获取用户信息失败，请稍后重试");
            CommUtils.refreshOperate(owner.refreshLayout, 1);
        }
    }

    public void onLoadMore(TwinklingRefreshLayout tailRefreshLayout) {
        // Until a first page has items pageIndex is 1, so load-more sends nothing and calls
        // refreshOperate with 2. Without a user id, the current pageIndex is passed instead.
        if (owner.pageIndex > 1) {
            String uid = CommUtils.getUserId();
            if (!TextUtils.isEmpty(uid)) {
                owner.presenter.loadSmallAccounts(uid, owner.pageIndex, owner.refreshLayout);
            } else {
                owner.showToast("获取用户信息失败，请稍后重试");
                CommUtils.refreshOperate(owner.refreshLayout, owner.pageIndex);
            }
        } else {
            CommUtils.refreshOperate(owner.refreshLayout, 2);
        }
    }
}
