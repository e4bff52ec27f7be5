/*
 * Find-password step two. It receives the token and phone from step one and shows the phone
 * through CommUtils.operatePhone. On submit it checks both password boxes in order, then calls
 * ChangePasswordPresenter.changePassword with the token. Success moves to the account login page,
 * and back returns to step one.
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
import com.brarolin.sdk.mvp.contract.ChangePasswordContract;
import com.brarolin.sdk.mvp.presenter.ChangePasswordPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import java.util.regex.Pattern;

/**
 * 找回密码第二步：凭第一步的找回凭证设置新密码，成功后回到账号登录
 */
public class FindPasswordStepTwoView extends BaseView implements View.OnClickListener, ChangePasswordContract.View {

    /**
     * Fixed at construction. mChangeToken is what changePassword sends with the new password, and
     * mPhone is only displayed.
     */
    private final String mChangeToken, mPhone;
    private ImageView mTopReturn;
    private TextView mContentTitle, mPhoneTxt, mBtn;
    private EditText mPsdEdit, mPsdAginEdit;

    ChangePasswordPresenter mPresenter;

    public FindPasswordStepTwoView(Context context, String changeToken, String phone) {
        super(context);
        mChangeToken = changeToken;
        mPhone = phone;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (ChangePasswordPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mPhoneTxt = MResourceUtils.getView(mView, "phone_txt");
        mPsdEdit = MResourceUtils.getView(mView, "new_psd");
        mPsdAginEdit = MResourceUtils.getView(mView, "new_psd_again");
        mBtn = MResourceUtils.getView(mView, "btn");
    }

    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mContentTitle.setText("设置新密码");
        mPhoneTxt.setText("正在为手机号 " + CommUtils.operatePhone(mPhone) + " 的账号设置新密码");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIND_PSD_ONE, true, null, null, 5);
        } else if (v.getId() == mBtn.getId()) {
            // Unlike ChangePsdView, these are not trimmed, so spaces count toward the length and
            // must match exactly in both boxes.
            String psd = mPsdEdit.getText().toString();
            String psdAgin = mPsdAginEdit.getText().toString();
            if (TextUtils.isEmpty(psd)) {
                showToast("请输入新密码");
            } else if (TextUtils.isEmpty(psdAgin)) {
                showToast("请再次输入新密码");
            } else if (psd.length() < 6 || psd.length() > 16 || Pattern.compile("[\u4E00-\u9FA5]").matcher(psd).find()) {
                showToast("密码只能由6到16位英文或数字组成");
            } else if (!psd.equals(psdAgin)) {
                showToast("两次密码不一致");
            } else {
                // Reached only after all four checks pass, so the presenter is never given an
                // empty or mismatched password.
                mPresenter.changePassword(mChangeToken, psd);
            }
        }
    }

    @Override
    public void onChangePasswordSuccess() {
        PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, false, null, null, 3);
    }
}
