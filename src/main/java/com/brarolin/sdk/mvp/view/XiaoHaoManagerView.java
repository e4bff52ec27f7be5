/*
 * Manages the player's small accounts as a paged, pull-to-refresh list. From it the player can
 * switch to any account, add one, clear the default, or open the game box on its sell or recycle
 * page. ManagerRefreshListener asks XiaoHaoPresenter for pages, and loadXiaoHaoSuccess merges them
 * and lifts the account held in GlobalConfig.selectedItem to the top. Switch and cancel-default
 * both go through presenter.setDefaultXiaoHao, and the two success callbacks end by logging out
 * through SdkManager. Dialogs are kept in fields, reused, and given new listeners on each opening.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.XiaoHaoManagerAdapter;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.xiaohao.XiaoHaoView;
import com.brarolin.sdk.mvp.presenter.XiaoHaoPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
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
import com.brarolin.sdk.utils.ExtraKeys;

public class XiaoHaoManagerView extends BaseView implements View.OnClickListener, XiaoHaoManagerAdapter.BtnLister, XiaoHaoView {
    /**
     * Assigned in setPresenter and used by ManagerRefreshListener, AddAccountListener and
     * SwitchAccountListener as well as by this class.
     */
    XiaoHaoPresenter presenter;

    private ImageView returnView;
    private TextView sellText;
    private TextView recycleText;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private TextView addAccountText;
    private TextView cancelDefaultText;

    private XiaoHaoManagerAdapter adapter;

    TwinklingRefreshLayout refreshLayout;

    /**
     * Next page to ask for: reset to 1 by pull-down and set to index + 1 only after a page that
     * had items.
     */
    int pageIndex = 1;
    /**
     * One list object shared with the adapter; it is changed in place and passed to setData after
     * each change.
     */
    private List<XiaoHaoBean.Item> accountItems = new ArrayList<>();

    XiaoHaoAddDialog addDialog;
    NormalDialog switchDialog;
    private NormalDialog tipDialog;

    public XiaoHaoManagerView(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        returnView = (ImageView) MResourceUtils.getView(mView, "top_return");
        sellText = (TextView) MResourceUtils.getView(mView, "right_txt_1");
        recycleText = (TextView) MResourceUtils.getView(mView, "right_txt_2");

        addAccountText = (TextView) MResourceUtils.getView(mView, "add_account");
        refreshLayout = (TwinklingRefreshLayout) MResourceUtils.getView(mView, "refreshLayout");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView, "recyclerview");
        emptyText = (TextView) MResourceUtils.getView(mView, "empty_txt");
        cancelDefaultText = (TextView) MResourceUtils.getView(mView, "cancle_default");

        returnView.setOnClickListener(this);
        recycleText.setOnClickListener(this);
        sellText.setOnClickListener(this);
        addAccountText.setOnClickListener(this);
        cancelDefaultText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无小号，请添加小号");
        adapter = new XiaoHaoManagerAdapter(mContext, accountItems, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new ManagerRefreshListener(this));
        // Starts the first load once the refresh listener is attached.
        refreshLayout.startRefresh();
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (XiaoHaoPresenter) presenter;
    }

    @Override
    public void addXiaoHaoSuccess(String itemId, String type) {
        String userName = "";
        if (GlobalConfig.userLoginBean != null && !TextUtils.isEmpty(GlobalConfig.userLoginBean.getUsername()))
            userName = GlobalConfig.userLoginBean.getUsername();
        // Reports the new account to UMUtils.activeMaiDian with the logged-in username, or an
        // empty one, then refreshes so the account appears.
        UMUtils.activeMaiDian(mContext, userName, CommUtils.getChannelId(), CommUtils.getDeviceId(), GlobalConfig.gameKey, GlobalConfig.gameId, type);
        refreshLayout.startRefresh();
    }

    @Override
    public void loadXiaoHaoSuccess(List<XiaoHaoBean.Item> items, int index) {
        // Index 1 or less replaces the list and a larger index appends; an empty page leaves
        // pageIndex unchanged, so the next load-more asks for the same page again.
        if (index <= 1) {
            accountItems.clear();
        }
        if (items != null && items.size() > 0) {
            accountItems.addAll(items);
            pageIndex = index + 1;
        }

        // move the currently selected small account to the top
        for (int i = 0; i < accountItems.size(); i++) {
            XiaoHaoBean.Item item = accountItems.get(i);
            // An item or a selection with a null id is never matched, and then the order stays as
            // loaded.
            if (GlobalConfig.selectedItem != null && item.getId() != null && GlobalConfig.selectedItem.getId() != null) {
                if (item.getId().equals(GlobalConfig.selectedItem.getId())) {
                    // Removing and re-inserting inside the loop works only because break ends it
                    // at once. Example: the selected id at index 3 moves to index 0 and items 0 to
                    // 2 shift to 1 to 3. Since this runs after every page, a selected item already
                    // at 0 stays there.
                    accountItems.remove(accountItems.get(i));
                    accountItems.add(0, item);
                    break;
                }
            }
        }

        if (accountItems.size() > 0) {
            toggleEmptyView(false);
        } else {
            toggleEmptyView(true);
        }
        adapter.setData(accountItems);
    }

    @Override
    public void cancelDefaultSuccess() {
        // The list itself is not changed here; it is redrawn and then the user is logged out.
        adapter.setData(accountItems);
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void switchAccountSuccess() {
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void onClick(View v) {
        // Clicks for which isFastClick returns false are ignored.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == returnView.getId()) {
            // Back returns to PageType.FIRST_PAGE through PageOperaIm.
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (v.getId() == sellText.getId()) {
            StepBoxBean stepBoxBean = new StepBoxBean();
            // Sell and recycle differ only in the step-in flag handed to the game box.
            stepBoxBean.setStepInFlag(ExtraKeys.SELL_XIAO_HAO_PAGE);
            CommUtils.startGameBox(mContext, stepBoxBean);
        } else if (v.getId() == recycleText.getId()) {
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag(ExtraKeys.RECYCLE_XIAO_HAO_PAGE);
            CommUtils.startGameBox(mContext, stepBoxBean);
        } else if (v.getId() == addAccountText.getId()) {
            showAddDialog();
        } else if (v.getId() == cancelDefaultText.getId()) {
            // Cancel-default passes an empty username to setDefaultXiaoHao, while a switch passes
            // the chosen account's username.
            presenter.setDefaultXiaoHao("");
        }
    }

    private void showAddDialog() {
        if (addDialog == null) {
            addDialog = new XiaoHaoAddDialog();
        }
        // On confirm, AddAccountListener closes the dialog and asks XiaoHaoPresenter to add the
        // entered name.
        addDialog.setLister(new AddAccountListener(this));
        addDialog.setArguments(XiaoHaoAddDialog.getBundle("增加小号", "取消", "确定", false, false));
        if (!addDialog.isAdded()) {
            // The cast needs an Activity context; isAdded keeps a dialog already on screen from
            // being added twice.
            Activity activity = (Activity) mContext;
            activity.getFragmentManager().beginTransaction().add(addDialog, "add_xiaohao_dialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void switchClick(int pos) {
        XiaoHaoBean.Item item = null;
        // A pos at or past the list size, a null entry, or an entry without a username ends in the
        // error toast instead of the dialog.
        if (accountItems.size() > pos) {
            item = accountItems.get(pos);
        }
        if (item != null && !TextUtils.isEmpty(item.getUsername())) {
            showSwitchDialog(item);
        } else {
            showToast("获取小号信息失败，请稍后重试");
        }
    }

    //切换用户
    private void showSwitchDialog(final XiaoHaoBean.Item item) {
        if (switchDialog == null) {
            switchDialog = new NormalDialog();
        }
        // A new SwitchAccountListener captures this item, because the one dialog instance serves
        // every row.
        switchDialog.setLister(new SwitchAccountListener(this, item));
        // The nickname is shown in the question, while the username is what the listener sends to
        // the presenter.
        switchDialog.setArguments(NormalDialog.getBundle("切换账号", "确定切换小号\"" + item.getNickname() + "\"登陆吗？", "取消", "确定", false, false));
        if (!switchDialog.isAdded()) {
            Activity activity = (Activity) mContext;
            activity.getFragmentManager().beginTransaction().add(switchDialog, "switch_account_dialog")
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
}
