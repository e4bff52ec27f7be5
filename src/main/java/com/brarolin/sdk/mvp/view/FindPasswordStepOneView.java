/*
 * Find-password step one. Both buttons share one click path. The back button is handled first.
 * After that, the phone is required and must pass CommUtils.matchPhoneStr before either button
 * acts. The code button calls verifyPhone with an empty code, and submit requires a code and sends
 * it. ChangePhonePresenter answers through verifySuccess: an empty token starts the countdown, and
 * a non-empty token opens step two.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.changephone.ChangePhoneView;
import com.brarolin.sdk.mvp.presenter.ChangePhonePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * 找回密码第一步：验证绑定的手机号。verifyPhone 不带验证码时服务端只发短信（凭证为空），
 * 带验证码时返回找回凭证，进入第二步
 */
public class FindPasswordStepOneView extends BaseView implements View.OnClickListener, ChangePhoneView {

    private ImageView mTopReturn;
    private TextView mContentTitle, mCodeBtn, mBtn;
    private EditText mPhoneEdit, mCodeEdit;
    private CodeCountDown mTimer;

    ChangePhonePresenter mPresenter;

    public FindPasswordStepOneView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (ChangePhonePresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mPhoneEdit = MResourceUtils.getView(mView, "phone_edit");
        mCodeEdit = MResourceUtils.getView(mView, "random_edit");
        mCodeBtn = MResourceUtils.getView(mView, "random_btn");
        mBtn = MResourceUtils.getView(mView, "btn");
        // Created in initView, before initData attaches the click listeners, so verifySuccess has
        // a timer to start or cancel.
        mTimer = new CodeCountDown(mCodeBtn);
    }

    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mContentTitle.setText("找回密码");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        // Checked before the fields are read, so returning to the login page works with both boxes
        // empty.
        if (v.getId() == mTopReturn.getId()) {
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, true, null, null, 5);
            return;
        }
        String phone = mPhoneEdit.getText().toString().trim();
        String code = mCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommUtils.matchPhoneStr(phone)) {
            showToast("请输入正确的手机号");
        } else if (v.getId() == mCodeBtn.getId()) {
            mPresenter.verifyPhone(phone, "");
        } else if (v.getId() == mBtn.getId()) {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            mPresenter.verifyPhone(phone, code);
        }
    }

    @Override
    public void verifySuccess(String changeToken, String phone) {
        // VerifyPhoneObserver passes an empty string when data or the token is missing. Any such
        // response, from either button, restarts the countdown instead of moving on.
        if (TextUtils.isEmpty(changeToken)) { // 验证码已发送
            mTimer.begin();
            return;
        }
        // Stops the countdown so it no longer ticks once step two is shown. The token and phone go
        // to step two as para1 and para2 of the FloatBean.
        mTimer.cancel();
        FloatBean floatBean = new FloatBean();
        floatBean.setPara1(changeToken);
        floatBean.setPara2(phone);
        PageOperaIm.getInstance().showView(PageType.FIND_PSD_TWO, false, floatBean, null, 4);
    }

    @Override
    public void onChangePhoneSuccess() {
    }
}
