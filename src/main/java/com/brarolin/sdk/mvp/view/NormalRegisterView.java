/*
 * Builds the normal account registration page. initView binds views by resource name and attaches
 * a live account validator, and initData then wires the click handlers. A well-formed account
 * typed into the field is sent to the presenter for checking, and the answer comes back through
 * checkFail or checkOk, which share the one error icon and text with the validator. Pressing the
 * button runs register, which validates every field and the agreement checkbox state before
 * calling normalRegister; normalRegisterSuccess then reports the event and hands off to login.
 * setPresenter must run before any typing or click, because both paths dereference mPresenter.
 */
package com.brarolin.sdk.mvp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.contract.register.RegisterView;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.shell.EmulatorChecker;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;

import java.util.regex.Pattern;

public class NormalRegisterView extends BaseView implements View.OnClickListener, RegisterView {

    //返回
    private ImageView mTopReturn,mOvalImg;
    /**
     * Shows either the error icon or the success icon; the text watcher and both presenter
     * callbacks write to it, so the last writer wins.
     */
    ImageView mErroImg;

    TextView mErroTxt;

    private TextView mContentTitle;
    //注册按钮
    private TextView mBtn,mXieYiTxt;
    private EditText mAccountTxt,mPsdTxt,mPsdAginTxt;

    /**
     * Set only by setPresenter; the text watcher and register both need it to be non-null.
     */
    RegisterPresenter mPresenter;

    public NormalRegisterView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if any presenter other than a RegisterPresenter is
        // passed.
        this.mPresenter = (RegisterPresenter)presenter;
    }

    @Override
    public void initView() {
        mOvalImg = MResourceUtils.getView(mView,"oval_img");
        mTopReturn = MResourceUtils.getView(mView,"top_return");
        mContentTitle = MResourceUtils.getView(mView,"view_title");
        mBtn = MResourceUtils.getView(mView,"btn");
        mXieYiTxt = MResourceUtils.getView(mView,"xieyi_txt");
        mAccountTxt = MResourceUtils.getView(mView,"account_edit");
        mPsdTxt = MResourceUtils.getView(mView,"psd_edit");
        mPsdAginTxt = MResourceUtils.getView(mView,"psd_edit_2");
        mErroImg = MResourceUtils.getView(mView,"erro_img");
        mErroTxt = MResourceUtils.getView(mView,"erro_txt");
        // Runs after every edit, so the error row and the remote check follow each keystroke.
        mAccountTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // The pattern is a CJK ideograph range, and find() rejects the account if any
                // single character falls in it.
                Pattern pa = Pattern.compile("[\u4E00-\u9FA5]");
                if (!TextUtils.isEmpty(str)){
                    // For example, "abc12" (length 5) shows the error, while "abcdef" (length 6)
                    // passes and triggers a remote check.
                    if (str.length() < 6 || str.length() >12 || pa.matcher(str).find()){
                        mErroImg.setVisibility(View.VISIBLE);
                        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_erro_input"));
                        mErroTxt.setVisibility(View.VISIBLE);
                        mErroTxt.setText("账号只能由6到12位英文或数字组成");
                    }else{
                        mErroImg.setVisibility(View.GONE);
                        mErroTxt.setVisibility(View.GONE);
                        // This may fire once per valid keystroke; the result arrives later through
                        // checkFail or checkOk.
                        mPresenter.checkAccount(str);
                    }
                }else{
                    // Clearing the field hides any previous error or success marker.
                    mErroImg.setVisibility(View.GONE);
                    mErroTxt.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initData() {
        mTopReturn.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        mXieYiTxt.setOnClickListener(this);
        mOvalImg.setOnClickListener(this);
        mContentTitle.setText("普通注册");
    }

    @Override
    public void onClick(View v) {
        // When isFastClick returns false, the click is dropped before any handler runs.
        if (!CommUtils.isFastClick()){
            return;
        }
        if (v.getId() == mTopReturn.getId()){
            // The back button returns to the REGISTER_FLOAT page rather than closing.
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT, true,
                    null,null,5);
        }else if(v.getId() == mBtn.getId()){
            register();
        }else if (v.getId() == mOvalImg.getId()){
            ovalChange();
        }else if (v.getId() == mXieYiTxt.getId()){
            FloatBean floatBean = new FloatBean();
            floatBean.setPara1(ApiConfig.userAgreementUrl);
            floatBean.setPara2("用户协议");
            PageOperaIm.getInstance().showView(PageType.H5_PAGE,false,
                    floatBean,null,4);
        }
    }

    // 切换协议勾选状态
    private void ovalChange(){
        // The agreement state lives in the image's content description as "yes" or "no"; any other
        // value leaves both the state and the icon unchanged.
        String str = mOvalImg.getContentDescription().toString();
        if(str.equals("no")){
            mOvalImg.setContentDescription("yes");
            mOvalImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
        }else if (str.equals("yes")){
            mOvalImg.setContentDescription("no");
            mOvalImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
        }
    }

    /**
     * 注册
     */
    private void register(){
        // Registration stops here on an emulator, before any field is read.
        if (EmulatorChecker.getInstance().isEmulator(mContext,null)){
            showToast("模拟器无法注册，请使用手机注册！");
            return;
        }
        String account = mAccountTxt.getText().toString();
        String psd = mPsdTxt.getText().toString();
        String psdAgin = mPsdAginTxt.getText().toString();
        Pattern pa = Pattern.compile("[\u4E00-\u9FA5]");
        // The checks run in order and only the first failure is toasted; for example, account
        // "abc" with an empty password reports the missing password, not the short account.
        if (TextUtils.isEmpty(account)){
            showToast("请输入账号");
        }else if (TextUtils.isEmpty(psd)){
            showToast("请输入密码");
        }else if (TextUtils.isEmpty(psdAgin)){
            showToast("请输入确认密码");
        }else if (account.length() < 6 || account.length() >12 || pa.matcher(account).find()){
            showToast("账号只能由6到12位英文或数字组成");
        }else if (psd.length() < 6 || psd.length() >16 || pa.matcher(psd).find()){
            showToast("密码只能由6到16位英文或数字组成");
        }else if (!psd.equals(psdAgin)){
            showToast("两次密码不一致");
        }else{
            // The agreement is checked only after every field has passed, so its toast never hides
            // a field error.
            String s = mOvalImg.getContentDescription().toString();
            if (s.equals("no")){
                showToast("您还未同意《星河手游用户协议》");
                return;
            }
            mPresenter.normalRegister(account,psd);
        }
    }
    @Override
    public void checkFail(String error) {
        // The error icon is always shown; an empty or null message hides only the text.
        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_erro_input"));
        mErroImg.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(error)){
            mErroTxt.setVisibility(View.VISIBLE);
            mErroTxt.setText(error);
        }else{
            mErroTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkOk() {
        mErroImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_success_input"));
        mErroImg.setVisibility(View.VISIBLE);
        mErroTxt.setVisibility(View.GONE);
    }

    @Override
    public void normalRegisterSuccess(UserLoginBean info,String account,String pass) {
        showToast("注册成功");
        // Analytics and third-party reports run first, and loginNext comes last with the same
        // account and password used to register.
        UMUtils.registerMaiDian(mContext, account, CommUtils.getDeviceId(), CommUtils.getChannelId());
        EventReporter.report( mContext, EventReporter.eventRegister, "");
        ThirdSdkReport.dyRegisterReport("普通注册");
        ThirdSdkReport.ksRegister();
        CommUtils.loginNext(mContext,info,account,pass);
    }
}
