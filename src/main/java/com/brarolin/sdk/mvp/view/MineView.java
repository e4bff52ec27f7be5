/*
 * Builds the account page: a header with avatar, account name, two balances and a badge shown when
 * CommUtils.userIsVip() is true, above a grid of menu entries whose taps go to
 * MineItemClickListener. initView must run before initData, which reads GlobalConfig.userLoginBean
 * and rebuilds the menu on each call while keeping one adapter. Tapping the switch area opens a
 * confirmation dialog with a SwitchAccountDialogListener, and changeAccountSuccess, a contract
 * callback, calls SdkManager.loginOut(true). The presenter, the dialogs and showBindPhoneDialog
 * are package-private so the helper listeners in this package can use them.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MineAdapter;
import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.contract.realname.MineViewContract;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.RealNamePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.GridLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.weight.NewCircleView;

import java.util.ArrayList;
import java.util.List;

public class MineView extends BaseView implements View.OnClickListener, MineViewContract {

    public MineView(Context context) {
        super(context);
    }

    private NewCircleView avatar;
    private TextView accountName;
    private TextView ptbText;
    private TextView djqText;
    private LinearLayout switchLayout;
    private RecyclerView menuList;
    private MineAdapter menuAdapter;
    /**
     * Menu ids. MineItemClickListener compares against the same literal strings, so changing one
     * here breaks its routing.
     */
    private final String noticeKey = "gongGao";
    private final String accountKey = "accountManager";
    private final String passwordKey = "password";
    private final String phoneBindKey = "phoneBind";
    private final String changePhoneKey = "changePhone";
    private final String realNameKey = "realName";
    private final String moreGameKey = "moreGame";
    /**
     * Cleared and refilled by each initData call. The same list object is given to the adapter
     * when it is created and through setData afterwards.
     */
    private List<MineBean> menuItems = new ArrayList<>();
    private ImageView vipIcon;
    /**
     * Package-private so MineItemClickListener can call checkRealStatus. setPresenter's cast
     * throws unless a RealNamePresenter is passed.
     */
    RealNamePresenter presenter;
    /**
     * Each dialog is created on first use and reused after that.
     */
    NormalDialog changeAccountDialog;
    NormalDialog bindPhoneDialog;

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (RealNamePresenter) presenter;
    }

    @Override
    public void initData() {
        // The badge is loaded from a local drawable and hidden otherwise.
        if (CommUtils.userIsVip()) {
            vipIcon.setVisibility(View.VISIBLE);
            CommUtils.loadImgLocal(mContext, MResourceUtils.getDrawableId(mContext, "icon_yueka_head"), vipIcon);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        // Without a logged-in user, the avatar and account name keep whatever they showed before,
        // and both balances read zero.
        if (GlobalConfig.userLoginBean != null) {
            CommUtils.loadImgDefault(mContext, GlobalConfig.userLoginBean.getAvatar(), avatar, MResourceUtils.getDrawableId(mContext, "default_head"));
            accountName.setText("账户：" + CommUtils.operatePhone(GlobalConfig.userLoginBean.getUsername()));
            // Empty balances display as "0" and "0.00", the same text used for the logged-out case
            // below.
            ptbText.setText("平台币：" + (TextUtils.isEmpty(GlobalConfig.userLoginBean.getPtb()) ? "0" : GlobalConfig.userLoginBean.getPtb()));
            djqText.setText("代金券：" + (TextUtils.isEmpty(GlobalConfig.userLoginBean.getDjq()) ? "0.00" : GlobalConfig.userLoginBean.getDjq()));
        } else {
            ptbText.setText("平台币：0");
            djqText.setText("代金券：0.00");
        }
        // Clearing first stops repeated initData calls from appending. Without it, a second call
        // would leave twelve entries.
        menuItems.clear();

        menuItems.add(new MineBean(accountKey, "小号管理", MResourceUtils.getDrawableId(mContext, "mine_account"), MResourceUtils.getDrawableId(mContext, "shap_mine_5")));
        menuItems.add(new MineBean(passwordKey, "登录密码", MResourceUtils.getDrawableId(mContext, "mine_psd"), MResourceUtils.getDrawableId(mContext, "shap_mine_1")));

        // The phone-bind entry appears while no mobile number is known, the phone-change entry in
        // its place once one is, so the grid always holds six items.
        if (GlobalConfig.userLoginBean==null||TextUtils.isEmpty(GlobalConfig.userLoginBean.getMobile())){
            menuItems.add(new MineBean(phoneBindKey, "手机绑定", MResourceUtils.getDrawableId(mContext, "mine_bind_phone"), MResourceUtils.getDrawableId(mContext, "shap_mine_2")));
        } else {
            menuItems.add(new MineBean(changePhoneKey, "更换手机", MResourceUtils.getDrawableId(mContext, "mine_unbind_phone"), MResourceUtils.getDrawableId(mContext, "shap_mine_2")));
        }

        menuItems.add(new MineBean(realNameKey, "实名认证", MResourceUtils.getDrawableId(mContext, "mine_realname"), MResourceUtils.getDrawableId(mContext, "shap_mine_3")));
        menuItems.add(new MineBean(moreGameKey, "更多游戏", MResourceUtils.getDrawableId(mContext, "mine_game"), MResourceUtils.getDrawableId(mContext, "shap_mine_4")));
        menuItems.add(new MineBean(noticeKey, "活动公告", MResourceUtils.getDrawableId(mContext, "mine_gonggao"), MResourceUtils.getDrawableId(mContext, "shap_mine_6")));
        // The first call sets a three-column grid and creates the adapter. Later calls only hand
        // it the rebuilt list, so six entries fill two rows of three.
        if (menuAdapter == null) {
            menuList.setLayoutManager(new GridLayoutManager(mContext, 3));
            menuAdapter = new MineAdapter(mContext, menuItems, new MineItemClickListener(this));
            menuList.setAdapter(menuAdapter);
        } else {
            menuAdapter.setData(menuItems);
        }
    }

    @Override
    public void initView() {
        avatar = MResourceUtils.getView(mView, "head_img");
        accountName = MResourceUtils.getView(mView, "account_name");
        ptbText = MResourceUtils.getView(mView, "ptb_txt");
        djqText = MResourceUtils.getView(mView, "djq_txt");
        switchLayout = MResourceUtils.getView(mView, "switch_lin");
        menuList = MResourceUtils.getView(mView, "recycle");
        vipIcon = MResourceUtils.getView(mView, "vip_img");
        switchLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == switchLayout.getId()) {
            showChangeAccountDialog();
        }
    }

    /**
     * The listener and arguments are reset on every call, even for a reused dialog. The fragment
     * is added only while it is not already added, so repeated taps show a single dialog. mContext
     * must be an Activity for the cast below.
     */
    private void showChangeAccountDialog() {
        if (changeAccountDialog == null) {
            changeAccountDialog = new NormalDialog();
        }
        changeAccountDialog.setLister(new SwitchAccountDialogListener(this));
        changeAccountDialog.setArguments(NormalDialog.getBundleCenter("切换账号", "确定切换账号？", "取消", "确定", false, false));
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        if (!changeAccountDialog.isAdded()) {
            ((Activity) mContext).getFragmentManager().beginTransaction().add(changeAccountDialog, "changeAccountShow").commitAllowingStateLoss();
        }
    }

    /**
     * Package-private so MineItemClickListener can open it when a password change finds no mobile
     * number. It follows the same reuse and add rules as the switch dialog.
     */
    final void showBindPhoneDialog() {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new NormalDialog();
        }
        bindPhoneDialog.setLister(new BindPhoneDialogListener(this));
        bindPhoneDialog.setArguments(NormalDialog.getBundleCenter("温馨提示", "修改密码需要绑定手机号，您尚未绑定手机号，是否立即绑定？", "暂不", "立即绑定", false, false));
        if (!bindPhoneDialog.isAdded()) {
            ((Activity) mContext).getFragmentManager().beginTransaction().add(bindPhoneDialog, "bindPhoneDialog").commitAllowingStateLoss();
        }

    }

    @Override
    public void changeAccountSuccess() {
        SdkManager.getInstance().loginOut(true);
    }

    @Override
    public void getRealStatusSuccess(RealStatusBean data) {
        if (data != null) {
            // Status 0 opens the application page, and any other value opens the status page. A
            // null result only shows a retry toast.
            if (data.getStatus() == 0) {
                //显示实名认证申请页面
                PageOperaIm.getInstance().showView(PageType.REAL_NAME_PAGE, false, null, null, 4);
            } else {
                //显示实名状态查询页面
                PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE, false, null, null, 4);
            }
        } else {
            showToast("获取实名状态失败，请稍后重试");
        }
    }
}
