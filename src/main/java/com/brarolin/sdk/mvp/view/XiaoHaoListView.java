/*
 * Shows the player's small accounts as a paged, pull-to-refresh list where they can add one, set
 * or clear a default login account, read an explanation, or log out to switch account. initView
 * finds the views, then initData builds the adapter and starts a refresh; XiaoHaoRefreshListener
 * asks the presenter for pages. Results come back through loadXiaoHaoSuccess, addXiaoHaoSuccess
 * and setDefaultSuccess. Each dialog is created once, kept in a field, and given a new listener
 * and arguments every time it opens; the listener classes in this package read the package-private
 * fields.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.XiaoHaoAdapter;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.DeafaultLoginDialog;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.SmallAccountContract;
import com.brarolin.sdk.mvp.presenter.SmallAccountPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class XiaoHaoListView extends BaseView implements View.OnClickListener, XiaoHaoAdapter.BtnLister, SmallAccountContract.View {
    /**
     * Assigned in setPresenter and called directly by the listener classes in this package, so it
     * has to be set before any refresh or dialog confirm runs.
     */
    SmallAccountPresenter presenter;

    private LinearLayout switchLayout;
    private TextView defaultText;
    private TextView addAccountText;
    private TextView accountDesText;
    private RecyclerView recyclerView;
    private TextView emptyText;

    private XiaoHaoAdapter adapter;

    TwinklingRefreshLayout refreshLayout;

    /**
     * Next page to request: reset to 1 on pull-down and set to index + 1 after a page with items,
     * so it stays 1 until the first items arrive.
     */
    int pageIndex = 1;
    /**
     * The same list object is handed to the adapter in initData and to setData after every change,
     * so it is changed in place and never replaced.
     */
    private List<XiaoHaoBean.Item> accountItems = new ArrayList<>();

    XiaoHaoAddDialog addDialog;
    NormalDialog descDialog;
    private NormalDialog confirmDialog;
    NormalDialog switchDialog;
    DeafaultLoginDialog defaultLoginDialog;

    /**
     * Becomes true once the default-login dialog has been shown, after which setting a default
     * calls setDefaultXiaoHao directly. Nothing in this class sets it back.
     */
    private boolean loginPending = false;

    public XiaoHaoListView(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        // Views are looked up by resource name in the inflated mView, so these names must match
        // the layout.
        refreshLayout = (TwinklingRefreshLayout) MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView, "recyclerview");
        emptyText = (TextView) MResourceUtils.getView(mView, "empty_txt");

        addAccountText = (TextView) MResourceUtils.getView(mView, "add_account");
        accountDesText = (TextView) MResourceUtils.getView(mView, "account_des");
        switchLayout = (LinearLayout) MResourceUtils.getView(mView, "switch_lin");
        defaultText = (TextView) MResourceUtils.getView(mView, "default_txt");

        addAccountText.setOnClickListener(this);
        accountDesText.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        defaultText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无小号，请添加小号");
        adapter = new XiaoHaoAdapter(mContext, accountItems, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new XiaoHaoRefreshListener(this));
        // Starts a refresh only after the listener above is attached, so the first page request
        // has somewhere to go.
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (SmallAccountPresenter) presenter;
    }

    @Override
    public void addXiaoHaoSuccess(String itemId, String type) {
        // Reports the addition to UMUtils.activeMaiDian with the logged-in username, or an empty
        // one when there is none, then starts a refresh so the new account is listed.
        String userName = "";
        if (GlobalConfig.userLoginBean != null && !TextUtils.isEmpty(GlobalConfig.userLoginBean.getUsername()))
            userName = GlobalConfig.userLoginBean.getUsername();
        UMUtils.activeMaiDian(mContext, userName, CommUtils.getChannelId(), CommUtils.getDeviceId(), GlobalConfig.gameKey, GlobalConfig.gameId, type);
        refreshLayout.startRefresh();
    }

    @Override
    public void loadXiaoHaoSuccess(List<XiaoHaoBean.Item> items, int index) {
        // A page number of 1 or less means a fresh load, so earlier items are dropped, while
        // higher pages append. Example: page 1 brings 10 items and pageIndex becomes 2; if page 2
        // comes back empty nothing is added and pageIndex stays 2, so the next load-more asks for
        // page 2 again.
        if (index <= 1) {
            accountItems.clear();
        }
        if (items != null && items.size() > 0) {
            accountItems.addAll(items);
            pageIndex = index + 1;
        }

        // The empty text replaces the list whenever no items remain after the merge, including a
        // first page that returned null.
        if (accountItems.size() > 0) {
            toggleEmptyView(false);
        } else {
            toggleEmptyView(true);
        }
        adapter.setData(accountItems);
    }

    @Override
    public void setDefaultSuccess(int pos, boolean isDefault) {
        if (isDefault) {
            showToast("设置默认登陆小号成功");
        } else {
            showToast("取消默认登陆小号成功");
        }
        // At most one item ends up marked: pos when isDefault is true, none when it is false; null
        // entries are skipped. Example: pos 2 with isDefault true marks item 2 and clears the mark
        // on every other item.
        for (int i = 0; i < accountItems.size(); i++) {
            if (accountItems.get(i) != null) {
                if (i == pos && isDefault) {
                    accountItems.get(i).setDefaultSelect(true);
                } else {
                    accountItems.get(i).setDefaultSelect(false);
                }
            }
        }
        adapter.setData(accountItems);
    }

    @Override
    public void onClick(View v) {
        // Clicks for which isFastClick returns false are dropped.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == addAccountText.getId()) {
            showAddDialog();
        } else if (v.getId() == accountDesText.getId()) {
            showDescDialog();
        } else if (v.getId() == switchLayout.getId()) {
            showSwitchDialog();
        } else if (v.getId() == defaultText.getId()) {
            // Opened from this text, the explanation changes nothing on confirm because
            // shouldLogin is false.
            showDefaultLoginDialog(false, "", 0);
        }
    }


    @Override
    public void defaultClick(int pos) {
        XiaoHaoBean.Item item = null;
        // A pos at or past the list size, or a null entry, leaves item null and ends in the error
        // toast below.
        if (accountItems.size() > pos && accountItems.get(pos) != null) {
            item = accountItems.get(pos);
        }
        if (item != null) {
            // Tapping the current default cancels it by calling setDefaultXiaoHao with an empty
            // username and false.
            if (item.isDefaultSelect()) {
                presenter.setDefaultXiaoHao("", pos, false);
            } else {
                if (!TextUtils.isEmpty(item.getUsername())) {
                    // The first time, the explanation dialog is shown and setDefaultXiaoHao runs on
                    // its confirm. After that it is called at once.
                    if (!loginPending) {
                        showDefaultLoginDialog(true, accountItems.get(pos).getUsername(), pos);
                    } else {
                        presenter.setDefaultXiaoHao(accountItems.get(pos).getUsername(), pos, true);
                    }
                } else {
                    showToast("获取小号信息失败，请稍后重试");
                }
            }
        } else {
            showToast("获取小号信息失败，请稍后重试");
        }
    }

    @Override
    public void itemClick(XiaoHaoBean.Item item) {
        // Logging in as the tapped account is left entirely to CommUtils.loginXiaoHaoNext.
        CommUtils.loginXiaoHaoNext(mContext, item);
    }

    private void showDefaultLoginDialog(boolean shouldLogin, final String userName, final int pos) {
        // Set before the dialog is shown, so even when the dialog is opened only from the default
        // text or is never confirmed, later default taps call the presenter directly.
        loginPending = true;
        if (defaultLoginDialog == null) {
            defaultLoginDialog = new DeafaultLoginDialog();
        }
        // A fresh listener carries this call's username and position, because the one dialog
        // instance is reused.
        defaultLoginDialog.setLister(new DefaultLoginListener(this, shouldLogin, userName, pos));
        // isAdded keeps a dialog already on screen from being added twice, and
        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved.
        if (!defaultLoginDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(defaultLoginDialog, "DeafaultLoginDialog")
                    .commitAllowingStateLoss();
        }
    }


    /**
     * isEmpty true shows only the empty text; false shows only the list.
     */
    private void toggleEmptyView(boolean isEmpty) {
        if (!isEmpty) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    //添加小号
    private void showAddDialog() {
        // On confirm, AddXiaoHaoListener closes this dialog and asks the presenter to add the
        // entered name for the current user.
        if (addDialog == null) {
            addDialog = new XiaoHaoAddDialog();
        }
        addDialog.setLister(new AddXiaoHaoListener(this));
        addDialog.setArguments(XiaoHaoAddDialog.getBundle("增加小号", "取消", "确定", false, false));
        if (!addDialog.isAdded()) {
            // Unlike showDefaultLoginDialog, which uses mActivity, this cast needs the view to
            // have been built with an Activity context.
            Activity activity = (Activity) mContext;
            activity.getFragmentManager().beginTransaction().add(addDialog, "add_xiaohao_dialog")
                    .commitAllowingStateLoss();
        }
    }

    //小号说明
    private void showDescDialog() {
        if (descDialog == null) {
            descDialog = new NormalDialog();
        }
        // Only the confirm button closes this information dialog, and cancel does nothing.
        descDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {

            }

            @Override
            public void sure() {
                descDialog.dismiss();
            }
        });
        descDialog.setArguments(NormalDialog.getBundle("小号说明", "1、在每个游戏里最多可创建10个小号。\n2、每个小号相互独立，小号出售、回收不影响其他小号。\n3、换区时，建议创建新的小号进入。", "", "我知道了", false, false));
        if (!descDialog.isAdded()) {
            Activity activity = (Activity) mContext;
            activity.getFragmentManager().beginTransaction().add(descDialog, "xiaohao_des_dialog")
                    .commitAllowingStateLoss();
        }
    }

    //切换用户
    private void showSwitchDialog() {
        if (switchDialog == null) {
            switchDialog = new NormalDialog();
        }
        // A new anonymous listener is attached on each opening, though it captures nothing that
        // changes between openings.
        switchDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                switchDialog.dismiss();
            }

            @Override
            public void sure() {
                // Close the dialog before logging out to the login page, as the other switch-account paths do.
                switchDialog.dismiss();
                SdkManager.getInstance().loginOut(true);
            }
        });
        switchDialog.setArguments(NormalDialog.getBundleCenter("切换账号", "确定切换账号？", "取消", "确定", false, false));
        if (!switchDialog.isAdded()) {
            Activity activity = (Activity) mContext;
            activity.getFragmentManager().beginTransaction().add(switchDialog, "SwitchAccountShow")
                    .commitAllowingStateLoss();
        }
    }

}
