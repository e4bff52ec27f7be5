/*
 * Logs in with a phone number and SMS code through VerifyPresenter. The code button checks the
 * phone and calls sendCode with an empty username; sendCodeSuccess then starts the countdown on
 * that button. The login button checks phone and code and calls verifyCode. Its verifySuccess
 * stops the countdown and hands the returned bean and account to CommUtils.loginNext. Back returns
 * to the account login page.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.VerifyContract;
import com.brarolin.sdk.mvp.presenter.VerifyPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 手机号 + 短信验证码登录，未注册的号码由服务端直接注册
 */
public class RandomLoginView extends BaseView implements View.OnClickListener, VerifyContract.VerifyView {

    private ImageView mTopReturn;
    private TextView mContentTitle, mCodeBtn, mBtn;
    private EditText mPhoneEdit, mCodeEdit;
    private CodeCountDown mTimer;

    VerifyPresenter mPresenter;

    public RandomLoginView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (VerifyPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mPhoneEdit = MResourceUtils.getView(mView, "phone_edit");
        mCodeEdit = MResourceUtils.getView(mView, "random_edit");
        mCodeBtn = MResourceUtils.getView(mView, "random_btn");
        mBtn = MResourceUtils.getView(mView, "btn");
        // The countdown is built here in initView, while the listeners are attached in initData.
        mTimer = new CodeCountDown(mCodeBtn);
    }

    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mContentTitle.setText("手机号登录");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // The phone is read on every click, including back, which ignores it.
        String phone = mPhoneEdit.getText().toString().trim();
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, true, null, null, 5);
        } else if (v.getId() == mCodeBtn.getId()) {
            if (checkPhone(phone)) {
                // An empty string is passed as the username, where PhoneBindView passes the
                // logged-in user's name.
                mPresenter.sendCode("", phone);
            }
        } else if (v.getId() == mBtn.getId()) {
            String code = mCodeEdit.getText().toString().trim();
            if (!checkPhone(phone)) {
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            mPresenter.verifyCode(phone, code);
        }
    }

    /**
     * Empty input and malformed input get different toasts; true only when the phone is non-empty
     * and matchPhoneStr accepts it.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return false;
        }
        if (!CommUtils.matchPhoneStr(phone)) {
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void sendCodeSuccess() {
        mTimer.begin();
    }

    @Override
    public void verifySuccess(UserLoginBean bean, String account) {
        mTimer.cancel();
        // The bean and account come straight from the presenter, with an empty string as the last
        // argument.
        CommUtils.loginNext(mContext, bean, account, "");
    }
}
