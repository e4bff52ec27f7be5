/*
 * Binds a phone number to the logged-in account through CodePresenter. The send button calls
 * sendCode, and its success starts the countdown on that button. The confirm button calls
 * checkCode with phone and code, remembering the phone in mPhone. checkCodeSuccess stops the
 * countdown, stores mPhone as the user's mobile and returns to the first page. Both buttons first
 * need a username from GlobalConfig and a phone accepted by CommUtils.matchPhoneStr.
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
import com.brarolin.sdk.mvp.contract.CodeContract;
import com.brarolin.sdk.mvp.presenter.CodePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 手机绑定：给手机号发验证码，凭验证码绑定到当前账号。changeToken 非空时是换绑后的绑定新手机。
 */
public class PhoneBindView extends BaseView implements View.OnClickListener, CodeContract.CodeView {
    /**
     * Only used here to choose the page title; empty or null means a first binding.
     */
    private final String mChangeToken;
    CodePresenter presenter;
    private ImageView mTopReturn;
    private TextView mTitle, mRandomBtn, mBtn;
    private EditText mPhoneEdit, mRandomEdit;
    /**
     * Built in initData on the send-code button, so it is null before initData runs.
     */
    private CodeCountDown mCountDown;
    /** 提交绑定时的手机号，绑定成功后记到当前用户 */
    private String mPhone = "";

    public PhoneBindView(Context context, String changeToken) {
        super(context);
        mChangeToken = changeToken;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (CodePresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mTitle = MResourceUtils.getView(mView, "view_title");
        mPhoneEdit = MResourceUtils.getView(mView, "phone_edit");
        mRandomEdit = MResourceUtils.getView(mView, "random_edit");
        mRandomBtn = MResourceUtils.getView(mView, "random_btn");
        mBtn = MResourceUtils.getView(mView, "btn");
        mTopReturn.setOnClickListener(this);
        mRandomBtn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTitle.setText(TextUtils.isEmpty(mChangeToken) ? "绑定手机" : "绑定新手机");
        mCountDown = new CodeCountDown(mRandomBtn);
    }

    /**
     * Gives "" when no user is logged in, which onClick treats as a failure to read user info.
     */
    private String userName() {
        return GlobalConfig.userLoginBean == null ? "" : GlobalConfig.userLoginBean.getUsername();
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
            return;
        }
        // Checks run in order: username, then phone format, then which button. Back returns before
        // them, so it needs neither a user nor a phone.
        String phone = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName())) {
            showToast("获取用户信息失败，请稍后重试");
        } else if (!CommUtils.matchPhoneStr(phone)) {
            showToast("请输入正确的手机号");
        } else if (v.getId() == mRandomBtn.getId()) {
            presenter.sendCode(userName(), phone);
        } else if (v.getId() == mBtn.getId()) {
            String code = mRandomEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            // The phone is kept at submit time, so editing the field while checkCode runs does not
            // change what is stored on success.
            mPhone = phone;
            presenter.checkCode(userName(), phone, code);
        }
    }

    @Override
    public void sendCodeSuccess() {
        mCountDown.begin();
    }

    @Override
    public void checkCodeSuccess() {
        // Stopping the countdown here happens before the page changes to the first page.
        mCountDown.cancel();
        if (GlobalConfig.userLoginBean != null) {
            GlobalConfig.userLoginBean.setMobile(mPhone);
        }
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
    }
}
