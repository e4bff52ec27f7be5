/*
 * Provides phone-number registration with an SMS code, driven through RegisterPresenter. The code
 * button first validates the number and calls checkAccount. The presenter answers with checkOk,
 * which starts the resend countdown, or with checkFail. The register button runs local checks
 * (emulator, phone format, code, agreement toggle) before calling normalRegister.
 * normalRegisterSuccess then stops the countdown, sends the register events and hands the session
 * to CommUtils.loginNext. The agreement state lives only in the oval image's content description,
 * which onClick toggles and register reads.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.shell.EmulatorChecker;

/**
 * 极速注册：手机号 + 短信验证码。获取验证码走 checkAccount（号码已注册时 checkFail），
 * 注册走 normalRegister(手机号, 验证码)
 */
public class RegisterView extends BaseView implements View.OnClickListener, com.brarolin.sdk.mvp.contract.register.RegisterView {

    private ImageView mTopReturn, mOvalImg;
    private TextView mContentTitle, mCodeBtn, mBtn, mXieYiTxt, mNormalTxt;
    private EditText mPhoneEdit, mCodeEdit;
    /**
     * Countdown for the code button, built in initView; checkOk starts it and a successful
     * register cancels it.
     */
    private CodeCountDown mTimer;

    RegisterPresenter mPresenter;

    public RegisterView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (RegisterPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mContentTitle = MResourceUtils.getView(mView, "view_title");
        mPhoneEdit = MResourceUtils.getView(mView, "phone_edit");
        mCodeEdit = MResourceUtils.getView(mView, "random_edit");
        mCodeBtn = MResourceUtils.getView(mView, "random_btn");
        mOvalImg = MResourceUtils.getView(mView, "oval_img");
        mXieYiTxt = MResourceUtils.getView(mView, "xieyi_txt");
        mBtn = MResourceUtils.getView(mView, "btn");
        mNormalTxt = MResourceUtils.getView(mView, "normal_register_txt");
        mTimer = new CodeCountDown(mCodeBtn);
    }

    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
        mOvalImg.setOnClickListener(this);
        mXieYiTxt.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mNormalTxt.setOnClickListener(this);
        mContentTitle.setText("手机注册");
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mTopReturn.getId()) {
            // Back returns to the account login float; the 5 and 4 passed to showView on this page
            // are left as they are.
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, true, null, null, 5);
        } else if (v.getId() == mCodeBtn.getId()) {
            String phone = mPhoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
            } else if (!CommUtils.matchPhoneStr(phone)) {
                showToast("请输入正确的手机号");
            } else {
                // Only asks the presenter to check the account; the countdown starts later in
                // checkOk, so a number that is already registered never locks the button.
                mPresenter.checkAccount(phone);
            }
        } else if (v.getId() == mBtn.getId()) {
            register();
        } else if (v.getId() == mOvalImg.getId()) {
            // The content description holds the agreement state. If it is "yes", the click sets
            // "no" and the unchecked icon; any other value, including the first value from the
            // layout if it is not "yes", becomes "yes".
            boolean agree = mOvalImg.getContentDescription().toString().equals("yes");
            mOvalImg.setContentDescription(agree ? "no" : "yes");
            mOvalImg.setImageResource(MResourceUtils.getDrawableId(mContext, agree ? "icon_oval_no" : "icon_oval_yes"));
        } else if (v.getId() == mXieYiTxt.getId()) {
            FloatBean floatBean = new FloatBean();
            floatBean.setPara1(ApiConfig.userAgreementUrl);
            floatBean.setPara2("用户协议");
            // Opens the user agreement in the H5 page with its title passed as para2, without
            // closing this page.
            PageOperaIm.getInstance().showView(PageType.H5_PAGE, false, floatBean, null, 4);
        } else if (v.getId() == mNormalTxt.getId()) {
            PageOperaIm.getInstance().showView(PageType.NORMAL_REGISTER_FLOAT, false, null, null, 4);
        }
    }

    private void register() {
        // The emulator check runs first, so on an emulator none of the field checks or toasts
        // below are reached.
        if (EmulatorChecker.getInstance().isEmulator(mContext, null)) {
            showToast("模拟器无法注册，请使用手机注册！");
            return;
        }
        String phone = mPhoneEdit.getText().toString().trim();
        String code = mCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!CommUtils.matchPhoneStr(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (mOvalImg.getContentDescription().toString().equals("no")) {
            showToast("您还未同意《星河手游用户协议》");
        } else {
            // The presenter reports success through normalRegisterSuccess with the account and the
            // value it was given as password.
            mPresenter.normalRegister(phone, code);
        }
    }

    /**
     * 验证码已发送
     */
    @Override
    public void checkOk() {
        showToast("验证码已发送");
        // The countdown starts only after the server confirms the code was sent.
        mTimer.begin();
    }

    /**
     * 号码已注册
     */
    @Override
    public void checkFail(String error) {
        // An empty error from the server falls back to the already-registered message.
        showToast(TextUtils.isEmpty(error) ? "该手机号已注册" : error);
    }

    @Override
    public void normalRegisterSuccess(UserLoginBean info, String account, String pass) {
        // Stops the resend countdown so it does not keep updating the button after leaving the
        // page.
        mTimer.cancel();
        showToast("注册成功");
        // Registration events go to each reporter in turn before login goes on; their order does
        // not change the login step.
        UMUtils.registerMaiDian(mContext, account, CommUtils.getDeviceId(), CommUtils.getChannelId());
        EventReporter.report(mContext, EventReporter.eventRegister, "");
        ThirdSdkReport.dyRegisterReport("手机注册");
        ThirdSdkReport.ksRegister();
        // pass 是验证码，不记作密码
        CommUtils.loginNext(mContext, info, account, "");
    }
}
