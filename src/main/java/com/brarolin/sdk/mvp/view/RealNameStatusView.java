/*
 * Shows real-name verification status, loaded through RealNameStatusPresenter for
 * GlobalConfig.gameKey. mIsLoginIn picks the mode. During login the back arrow is hidden and the
 * button continues login with mItem through CommUtils.loginNextOperate; otherwise both the arrow
 * and the button return to the first page. showRealNameStatus fills the status, name and card
 * text, or shows a toast when data is null.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.RealNameStatusPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 实名认证状态：1 已认证，2 审核中，其余未认证。登录流程中按钮继续登录（小号），否则回到首页
 */
public class RealNameStatusView extends BaseView implements View.OnClickListener, com.brarolin.sdk.mvp.contract.realname.RealNameStatusView {

    /**
     * Read only in login mode, when the button hands it to loginNextOperate.
     */
    private final XiaoHaoBean.Item mItem;
    private final boolean mIsLoginIn;
    private ImageView mTopReturn;
    private TextView mContentTitle, mStatusTxt, mNameTxt, mCardTxt, mBtn;

    RealNameStatusPresenter mPresenter;

    public RealNameStatusView(Context context, XiaoHaoBean.Item item, boolean isLoginIn) {
        super(context);
        mItem = item;
        mIsLoginIn = isLoginIn;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (RealNameStatusPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mStatusTxt = MResourceUtils.getView(mView, "txt_status");
        mNameTxt = MResourceUtils.getView(mView, "txt_real_name");
        mCardTxt = MResourceUtils.getView(mView, "txt_id_card");
        mBtn = MResourceUtils.getView(mView, "btn");
    }

    @Override
    public void initData() {
        mContentTitle.setText("实名认证");
        // INVISIBLE keeps the arrow's space in the title bar, and an invisible view receives no
        // taps.
        mTopReturn.setVisibility(mIsLoginIn ? View.INVISIBLE : View.VISIBLE);
        mBtn.setText(mIsLoginIn ? "进入游戏" : "返回");
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mPresenter.loadRealNameStatus(GlobalConfig.gameKey);
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // Any other click, including the back arrow, returns to the first page.
        if (v.getId() == mBtn.getId() && mIsLoginIn) {
            CommUtils.loginNextOperate(mContext, mItem);
        } else {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        }
    }

    @Override
    public void showRealNameStatus(RealStatusBean data) {
        if (data == null) {
            showToast("获取实名状态失败，请稍后重试");
            return;
        }
        // Status 1 shows verified, 2 shows under review; 0 or any other value shows not verified.
        mStatusTxt.setText(data.getStatus() == 1 ? "已实名认证" : data.getStatus() == 2 ? "实名认证审核中" : "未实名认证");
        mNameTxt.setText("姓名：" + (TextUtils.isEmpty(data.getRealname()) ? "" : data.getRealname()));
        // The ID number is passed to cardIdOperate as returned, with no empty check like the name
        // gets.
        mCardTxt.setText("身份证号：" + CommUtils.cardIdOperate(data.getId_card()));
    }
}
