/*
 * Change-password page. The button checks the old password and the new one entered twice, then
 * hands both to PasswordPresenter.updatePassword. The new password is kept in mNewPassword before
 * the request. When the presenter reports success, the saved login record is rewritten with that
 * password and the panel returns to the first page. A reset success takes the same path.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.PasswordContract;
import com.brarolin.sdk.mvp.presenter.PasswordPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 修改登录密码：原密码 + 两次新密码。
 */
public class ChangePsdView extends BaseView implements View.OnClickListener, PasswordContract.View {
    PasswordPresenter presenter;
    private ImageView mTopReturn;
    private TextView mTitle, mBtn;
    private EditText mPsdEdit, mNewPsd, mNewPsdAgain;
    /** 提交的新密码，成功后存进登录记录 */
    private String mNewPassword = "";

    public ChangePsdView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (PasswordPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mTitle = MResourceUtils.getView(mView, "view_title");
        mPsdEdit = MResourceUtils.getView(mView, "psd_edit");
        mNewPsd = MResourceUtils.getView(mView, "new_psd");
        mNewPsdAgain = MResourceUtils.getView(mView, "new_psd_again");
        mBtn = MResourceUtils.getView(mView, "btn");
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTitle.setText("修改密码");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
        } else if (v.getId() == mBtn.getId()) {
            // Both fields are trimmed, so a new password typed as "  abc123  " is checked and sent
            // as "abc123". The length rule counts only the trimmed text, so 5 characters fails and
            // 16 passes.
            String old = mPsdEdit.getText().toString().trim();
            String psd = mNewPsd.getText().toString().trim();
            if (TextUtils.isEmpty(old)) {
                showToast("请输入原密码");
            } else if (psd.length() < 6 || psd.length() > 16) {
                showToast("请输入6-16位新密码");
            } else if (!psd.equals(mNewPsdAgain.getText().toString().trim())) {
                showToast("两次输入的新密码不一致");
            } else {
                // Set just before the request because onUpdatePasswordSuccess reads it later. A
                // failed request leaves the value here until the next valid submit overwrites it.
                mNewPassword = psd;
                presenter.updatePassword(old, psd);
            }
        }
    }

    @Override
    public void onUpdatePasswordSuccess() {
        // 登录记录换成新密码，下次登录可直接用
        if (GlobalConfig.userLoginBean != null && !TextUtils.isEmpty(GlobalConfig.userLoginBean.getUsername())) {
            CommUtils.saveLoginRecord(GlobalConfig.userLoginBean.getUsername(), mNewPassword);
        }
        // Navigation happens even when there is no user or username, in which case no record is
        // saved.
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
    }

    @Override
    public void onResetPasswordSuccess() {
        // A reset is handled exactly like an update: the record is saved with mNewPassword, then
        // the panel returns to the first page.
        onUpdatePasswordSuccess();
    }
}
