/*
 * Shows a real-name verification form that collects a name and an 18-character ID number and hands
 * them to RealNameAuthPresenter.submitRealName. What happens after a successful verification
 * depends on mIsLoginIn, which is fixed at construction. When it is true, the login flow continues
 * with the given account item through CommUtils.loginNextOperate. Otherwise the float returns to
 * the first page. setPresenter must run before a valid submit, because onClick uses mPresenter
 * without a null check.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.login.LoginView;
import com.brarolin.sdk.mvp.presenter.RealNameAuthPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 实名认证：姓名 + 身份证号。登录流程中（isLoginIn）认证后继续登录（小号），不能返回；
 * 从个人中心进入时认证后回到首页
 */
public class RealNameView extends BaseView implements View.OnClickListener, LoginView {

    /**
     * Account item passed on to CommUtils.loginNextOperate after success; it is read only when
     * mIsLoginIn is true, so it may be anything otherwise.
     */
    private final XiaoHaoBean.Item mItem;
    /**
     * True when this page is opened inside the login flow; it decides both whether the return
     * button is shown and where success leads.
     */
    private final boolean mIsLoginIn;
    private ImageView mTopReturn;
    private TextView mContentTitle, mBtn;
    private EditText mNameEdit, mCardEdit;

    RealNameAuthPresenter mPresenter;

    public RealNameView(Context context, XiaoHaoBean.Item item, boolean isLoginIn) {
        super(context);
        mItem = item;
        mIsLoginIn = isLoginIn;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (RealNameAuthPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mNameEdit = MResourceUtils.getView(mView, "name_edit");
        mCardEdit = MResourceUtils.getView(mView, "card_edit");
        mBtn = MResourceUtils.getView(mView, "btn");
    }

    @Override
    public void initData() {
        mContentTitle.setText("实名认证");
        // INVISIBLE, not GONE, keeps the title bar layout unchanged while making leaving
        // impossible during login.
        mTopReturn.setVisibility(mIsLoginIn ? View.INVISIBLE : View.VISIBLE);
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks go on only when CommUtils.isFastClick() returns true; any other click is dropped
        // before any button is checked.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (v.getId() == mBtn.getId()) {
            // Both fields are trimmed first, so input made only of spaces counts as empty.
            String name = mNameEdit.getText().toString().trim();
            String card = mCardEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入真实姓名");
            } else if (TextUtils.isEmpty(card)) {
                showToast("请输入身份证号");
            } else if (card.length() != 18) {
                showToast("请输入正确的18位身份证号");
            } else {
                // The result comes back asynchronously through onRealNameSuccess; failures are
                // left to the presenter.
                mPresenter.submitRealName(name, card, GlobalConfig.gameKey);
            }
        }
    }

    /**
     * Called by the presenter once the server accepts the name and ID; the toast shows before the
     * page changes.
     */
    @Override
    public void onRealNameSuccess() {
        showToast("实名认证成功");
        if (mIsLoginIn) {
            CommUtils.loginNextOperate(mContext, mItem);
        } else {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        }
    }
}
