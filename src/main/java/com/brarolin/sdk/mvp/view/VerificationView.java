/*
 * Handles changing the bound phone number in two steps on one page. Step one sends a code to the
 * current number and verifies it, then hides lin_1 and shows lin_2. Step two sends a code to the
 * new number and submits the change with that code. Both steps use AccountPresenter, where an
 * empty code means "send a code". The mSending flag, set before each send request, tells the
 * shared success callbacks whether to start a countdown or move on.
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
import com.brarolin.sdk.mvp.contract.AccountContract;
import com.brarolin.sdk.mvp.presenter.AccountPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.weight.VerificationCodeInputView;

/**
 * 换绑手机。第一步 lin_1 给原手机发码，输满验证码即校验（VerifyCodeInputListener）；
 * 第二步 lin_2 给新手机发码并换绑。验证码为空的校验/换绑请求就是发码。
 */
public class VerificationView extends BaseView implements View.OnClickListener, AccountContract.View {
    AccountPresenter presenter;
    private ImageView mTopReturn;
    private TextView mTitle, mPhoneTxt, mSendBtn, mRandomBtn, mBtn;
    private View mStepOne, mStepTwo;
    private EditText mPhoneEdit, mRandomEdit;
    /**
     * One countdown per send button: mSendDown for the current number, mRandomDown for the new
     * number.
     */
    private CodeCountDown mSendDown, mRandomDown;
    /** 当前请求是发码，请求结束（dismissLoadingView）时复位 */
    private boolean mSending;
    /**
     * Stored only on the final submit, so a successful change writes the number that was actually
     * submitted into the global user.
     */
    private String mNewPhone = "";

    public VerificationView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void initView() {
        mTopReturn = MResourceUtils.getView(mView, "top_return");
        mTitle = MResourceUtils.getView(mView, "view_title");
        mStepOne = MResourceUtils.getView(mView, "lin_1");
        mStepTwo = MResourceUtils.getView(mView, "lin_2");
        mPhoneTxt = MResourceUtils.getView(mView, "phone_txt");
        mSendBtn = MResourceUtils.getView(mView, "send_btn");
        mPhoneEdit = MResourceUtils.getView(mView, "phone_edit");
        mRandomEdit = MResourceUtils.getView(mView, "random_edit");
        mRandomBtn = MResourceUtils.getView(mView, "random_btn");
        mBtn = MResourceUtils.getView(mView, "btn");
        VerificationCodeInputView codeView = MResourceUtils.getView(mView, "yzm_view");
        codeView.setOnInputListener(new VerifyCodeInputListener(this));
        mTopReturn.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mRandomBtn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mTitle.setText("更换手机");
        // The current number is shown through CommUtils.operatePhone; without a logged-in user an
        // empty string is passed.
        mPhoneTxt.setText("当前手机号：" + CommUtils.operatePhone(oldPhone()));
        mSendDown = new CodeCountDown(mSendBtn);
        mRandomDown = new CodeCountDown(mRandomBtn);
    }

    private String oldPhone() {
        // Returns "" when there is no user or no mobile, and onClick blocks every action except
        // return on that empty value.
        return GlobalConfig.userLoginBean == null || GlobalConfig.userLoginBean.getMobile() == null ? "" : GlobalConfig.userLoginBean.getMobile();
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
        // This check comes before all buttons except return, because every request below needs the
        // current number.
        if (TextUtils.isEmpty(oldPhone())) {
            showToast("获取用户信息失败，请稍后重试");
            return;
        }
        if (v.getId() == mSendBtn.getId()) {
            mSending = true;
            // Sends a code to the current number; the code view's listener later calls verifyCode
            // with the entered code.
            presenter.verifyCode(oldPhone(), "");
            return;
        }
        String phone = mPhoneEdit.getText().toString().trim();
        String code = mRandomEdit.getText().toString().trim();
        // The new number is checked before both its send and submit, so a bad number blocks
        // sending a code too.
        if (!CommUtils.matchPhoneStr(phone)) {
            showToast("请输入正确的手机号");
        } else if (v.getId() == mRandomBtn.getId()) {
            mSending = true;
            // Requests a code for the new number by calling changePhone with an empty code;
            // success lands in onChangePhoneSuccess with mSending still set.
            presenter.changePhone(oldPhone(), phone, "");
        } else if (v.getId() == mBtn.getId()) {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            mNewPhone = phone;
            // mSending is not set here, so success is taken as the completed change.
            presenter.changePhone(oldPhone(), phone, code);
        }
    }

    @Override
    public void dismissLoadingView() {
        super.dismissLoadingView();
        // Clears the send flag when a request ends. The success callbacks read the flag, so it has
        // to still be set when they run.
        mSending = false;
    }

    @Override
    public void onVerifyCodeSuccess() {
        // After a send, only the countdown starts; a verify success stops the countdown and moves
        // to step two.
        if (mSending) {
            mSendDown.begin();
            return;
        }
        mSendDown.cancel();
        mStepOne.setVisibility(View.GONE);
        mStepTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChangePhoneSuccess(String changeToken) {
        // After a send, the countdown starts and a toast confirms it; a real change success goes
        // on to update the user.
        if (mSending) {
            mRandomDown.begin();
            showToast("验证码已发送");
            return;
        }
        mRandomDown.cancel();
        // Updates the cached mobile so later pages show the new number; with no user, this step is
        // skipped.
        if (GlobalConfig.userLoginBean != null) {
            GlobalConfig.userLoginBean.setMobile(mNewPhone);
        }
        showToast("手机号更换成功");
        PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, true, null, null, 5);
    }
}
