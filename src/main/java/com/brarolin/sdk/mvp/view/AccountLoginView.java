/*
 * Drives the account-and-password login screen: it finds its widgets by resource name, routes
 * clicks to the LoginPresenter or to other float pages, and receives the presenter's results
 * through the AccountLoginUi callbacks. initView must run before initData, because initData writes
 * to the version labels, and once the permission step succeeds initLoginView fills the edit fields
 * that initView looked up. When a saved auto token exists and auto login was requested, the screen
 * shows the logging-in panel and asks the presenter to auto-login after one second, unless the
 * user tapped change-account first, which sets mCanle. Saved login records are read from
 * SharedPrefsStore and listed in a popup, where an entry can fill the fields or be deleted after a
 * confirm dialog.
 */
package com.brarolin.sdk.mvp.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarolin.sdk.adapter.LoginRecordAdapter;
import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.interfaces.PermissionLister;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.LoginContract.AccountLoginUi;
import com.brarolin.sdk.mvp.presenter.LoginPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.Logger;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Serves as the click listener for every tappable widget; onClick tells them apart by comparing
 * view ids.
 */
public class AccountLoginView extends BaseView implements View.OnClickListener, AccountLoginUi {

    /**
     * Set only through setPresenter, whose cast means any presenter passed in must be a
     * LoginPresenter.
     */
    LoginPresenter mPresenter;
    EditText mAcountEdit, mPsdEdit;
    private TextView mLoginBtn, mVersionTxt, mVersionAutoTxt, mFindTxt, mRegisterTxt, mChangeAcount, mRandomLoginTxt, mAutoAccountTxt;
    private ScrollView mScrollView;
    /**
     * Read in initData: 1 opens the xiaXian dialog, 2 opens the forceXiaXian dialog, and any other
     * value opens neither.
     */
    private int mStatus;
    private ImageView mClearAccountImg, mClearPsdImg, mMoreImg, mEyeImg;
    /**
     * Auto login can start in initLoginView only when this is true; when it is false, the manual
     * form shows even if a token is saved.
     */
    private boolean mAutoLogin;
    /**
     * The two panels take turns being visible: mLoginingLin while auto login runs, mLoginLin for
     * manual entry.
     */
    LinearLayout mLoginingLin, mLoginLin;
    /**
     * Created on the first showRecordPop that finds records, then reused by later calls and by the
     * delete dialog.
     */
    LoginRecordAdapter mRecordAdapter;
    PopupWindow mRecordPopup;
    /**
     * Set when the user taps change-account; the delayed auto-login runnable checks it so a login
     * is not started a second later on a screen the user has left. Nothing in this class sets it
     * back to false.
     */
    boolean mCanle = false;
    /**
     * Each dialog is created once and reused; a fresh listener and fresh arguments are set every
     * time it is shown.
     */
    NormalDialog mDeleteDialog, mXiaXianDialog, mForceXiaXianDialog;

    private AccountLoginFragment mFragment;

    public AccountLoginView(Context context, int status, boolean autoLogin, AccountLoginFragment fragment) {
        super(context);
        mStatus = status;
        mFragment = fragment;
        mAutoLogin = autoLogin;
    }

    @Override
    public void acountLoginSuccess(UserLoginBean bean, String account, String psd) {
        // Logs only whether a user signature came back, masking any value as "***".
        Logger.debug("pys-userSig:" + (TextUtils.isEmpty(bean.getUserSig()) ? "" : "***"));
        CommUtils.loginNext(mContext, bean, account, psd);
    }

    @Override
    public void autoLoginFail() {
        // Cross-fades back to the manual form before prompting the user to type an account and
        // password.
        changeAcount();
        showToast("自动登陆失败，请输入账号密码登陆");
    }

    @Override
    public void autoLoginSuccess(UserLoginBean bean, String account) {
        Logger.debug("pys-userSig:" + (TextUtils.isEmpty(bean.getUserSig()) ? "" : "***"));
        // Auto login has no typed password, so an empty string is passed in its place.
        CommUtils.loginNext(mContext, bean, account, "");

    }

    /**
     * Runs the 500 ms fade-out of the auto-login panel first, and only its end starts the 500 ms
     * fade-in of the form, so the whole switch takes about one second. The form is made visible at
     * alpha 0 when the fade-out starts, so it does not flash before fading in.
     */
    private void changeAcount() {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(mLoginLin, "alpha", 0.0f, 1.0f);
        fadeInAnimator.setDuration(500);
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(mLoginingLin, "alpha", 1.0f, 0.0f);
        fadeOutAnimator.setDuration(500);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mLoginLin.setAlpha(0);
                mLoginLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE rather than INVISIBLE, so the hidden panel no longer takes space in the
                // layout.
                mLoginingLin.setVisibility(View.GONE);
                fadeInAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnimator.start();

    }

    /**
     * Confirms removing one saved record; position indexes the list the adapter passed in, and
     * both the removal and the message check it against the list size first.
     */
    final void deleteDialogShow(Context context, final int position, final ArrayList<AcountPsdBean> list) {
        if (mDeleteDialog == null)
            mDeleteDialog = new NormalDialog();
        mDeleteDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mDeleteDialog.dismiss();
            }

            @Override
            public void sure() {
                // Removes the entry from the in-memory list, then saves the whole shortened list;
                // for example, removing position 1 from three records saves the remaining two.
                if (list != null && list.size() > position) {
                    list.remove(list.get(position));
                    SharedPrefsStore.getInstance().saveLoginRecord(list);
                }
                // The adapter is refreshed even when the index check skipped the removal.
                if (mRecordAdapter != null)
                    mRecordAdapter.notifyDataSetChanged();
                mDeleteDialog.dismiss();
            }
        });
        // Falls back to an empty account name when the index or the record's account is missing,
        // so the message can still be built.
        String acount = "";
        if (list != null && list.size() > position) {
            AcountPsdBean bean = list.get(position);
            if (bean != null && bean.getAcount() != null)
                acount = bean.getAcount();
        }
        mDeleteDialog.setArguments(NormalDialog.getBundle
                ("删除账号记录",
                        "删除账号记录，账号将移出账号记录列表，确定删除账号 " + acount + " 的记录？",
                        "取消", "确定", false, false
                ));
        // Adds the dialog only when it is not already added; commitAllowingStateLoss lets the
        // commit go through even after the activity has saved its state.
        if (!mDeleteDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(mDeleteDialog, "deleteDialogShow").commitAllowingStateLoss();
        }
    }

    /**
     * Shows a notice with only a confirm button label; confirming dismisses it and finishes the
     * host, which requires mContext to be an Activity.
     */
    private void forceXiaXianShow() {
        if (mForceXiaXianDialog == null)
            mForceXiaXianDialog = new NormalDialog();
        mForceXiaXianDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mForceXiaXianDialog.dismiss();
            }

            @Override
            public void sure() {
                mForceXiaXianDialog.dismiss();
                ((Activity) mContext).finish();
            }
        });
        mForceXiaXianDialog.setArguments(NormalDialog.getBundle
                ("封禁提示",
                        "您的游戏小号已被封禁，请检查您的小号是否处于出售、违规、或者其他状况，若存在疑问请咨询官方微信公众号。",
                        "", "我知道了", false, false
                ));

        if (!mForceXiaXianDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(mForceXiaXianDialog, "FORCEXIAXIANDIALOG").commitAllowingStateLoss();
        }
    }

    /**
     * Auto login runs only with a saved bean, a non-empty auto token and mAutoLogin true;
     * otherwise the manual form is shown.
     */
    final void initLoginView() {
        final UserLoginBean bean = SharedPrefsStore.getInstance().getLastLoginBean();
        if (bean != null && !TextUtils.isEmpty(bean.getAuto_token()) && mAutoLogin) {
            mLoginLin.setVisibility(View.GONE);
            mLoginingLin.setVisibility(View.VISIBLE);
            // Shows a placeholder text while checking when the saved username is empty.
            mAutoAccountTxt.setText(TextUtils.isEmpty(bean.getUsername()) ? "账号检测中..." : bean.getUsername());
            // The one-second delay gives the user time to tap change-account, and posting on a
            // view runs the check on the UI thread.
            mAutoAccountTxt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mCanle)
                        mPresenter.autoLogin(bean.getAuto_token(), TextUtils.isEmpty(bean.getUsername()) ? "" : bean.getUsername());
                }
            }, 1000);
        } else {
            mLoginLin.setVisibility(View.VISIBLE);
            mLoginingLin.setVisibility(View.GONE);
        }
        //填充上次登陆账号和密码
        AcountPsdBean lastBean = SharedPrefsStore.getInstance().getLastLogin();
        // Runs in both branches, so the form is pre-filled even while auto login is in progress;
        // null account or password becomes empty text.
        if (lastBean != null) {
            mAcountEdit.setText(lastBean.getAcount() == null ? "" : lastBean.getAcount());
            mPsdEdit.setText(lastBean.getPsd() == null ? "" : lastBean.getPsd());
        }
    }

    @Override
    public void initData() {
        // mStatus selects at most one blocking dialog, shown before the version text and the
        // permission step.
        if (mStatus == 1)
            xiaXianDialogShow();
        else if (mStatus == 2)
            forceXiaXianShow();

        // The fixed prefix is followed by the host app's version name in brackets, and the same
        // text goes to both panels so it shows whichever one is visible.
        String versionName = "版本号：1.1.7（" + CommUtils.getVersionName(mContext) + "）";
        mVersionTxt.setText(versionName);
        mVersionAutoTxt.setText(versionName);
        // Login setup waits for the permission step; here initLoginView is called only from its
        // success callback.
        permissionOperate();
    }

    @Override
    public void initView() {

        // Views are looked up by resource name through MResourceUtils instead of generated ids.
        mScrollView = (ScrollView) MResourceUtils.getView(mView, "scroll");
        mLoginBtn = (TextView) MResourceUtils.getView(mView, "btn");
        mVersionTxt = (TextView) MResourceUtils.getView(mView, "version_txt");
        mVersionAutoTxt = (TextView) MResourceUtils.getView(mView, "version_auto");
        mAcountEdit = (EditText) MResourceUtils.getView(mView, "acount_edit");
        mPsdEdit = (EditText) MResourceUtils.getView(mView, "psd_edit");
        mClearAccountImg = (ImageView) MResourceUtils.getView(mView, "cha_1");
        mClearPsdImg = (ImageView) MResourceUtils.getView(mView, "cha_2");
        mMoreImg = (ImageView) MResourceUtils.getView(mView, "more_img");
        mEyeImg = (ImageView) MResourceUtils.getView(mView, "yanjing_img");
        mLoginingLin = (LinearLayout) MResourceUtils.getView(mView, "lin_logining");
        mLoginLin = (LinearLayout) MResourceUtils.getView(mView, "lin_login");
        mChangeAcount = (TextView) MResourceUtils.getView(mView, "change_acount");
        mRandomLoginTxt = (TextView) MResourceUtils.getView(mView, "random_login_txt");
        mRegisterTxt = (TextView) MResourceUtils.getView(mView, "register_txt");
        mFindTxt = (TextView) MResourceUtils.getView(mView, "find_psd");
        mAutoAccountTxt = (TextView) MResourceUtils.getView(mView, "auto_account");

        mLoginBtn.setOnClickListener(this);
        mClearAccountImg.setOnClickListener(this);
        mClearPsdImg.setOnClickListener(this);
        mMoreImg.setOnClickListener(this);
        mEyeImg.setOnClickListener(this);
        mChangeAcount.setOnClickListener(this);
        mRandomLoginTxt.setOnClickListener(this);
        mRegisterTxt.setOnClickListener(this);
        mFindTxt.setOnClickListener(this);

        // Starts on the manual form; initLoginView may switch to the auto-login panel later.
        mLoginLin.setVisibility(View.VISIBLE);
        mLoginingLin.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Continues only when CommUtils.isFastClick returns true, which gates every button handled
        // below.
        if (!CommUtils.isFastClick()) return;
        if (v.getId() == mLoginBtn.getId()) {
            loginClick();
        } else if (v.getId() == mClearAccountImg.getId()) {
            mAcountEdit.setText("");
        } else if (v.getId() == mClearPsdImg.getId()) {
            mPsdEdit.setText("");
        } else if (v.getId() == mMoreImg.getId()) {
            showRecordPop();
        } else if (v.getId() == mEyeImg.getId()) {
            showPassWord();
        } else if (v.getId() == mChangeAcount.getId()) {
            // Cancels any request in flight, then sets mCanle so a pending delayed auto login will
            // not fire, then cross-fades to the form.
            mPresenter.cancelLogin();
            mCanle = true;
            changeAcount();
        } else if (v.getId() == mRandomLoginTxt.getId()) {
            PageOperaIm.getInstance().showView(PageType.RANDOM_LOGIN_FLOAT, false, null, null, 1);
        } else if (v.getId() == mRegisterTxt.getId()) {
            PageOperaIm.getInstance().showView(PageType.REGISTER_FLOAT, false, null, null, 4);
        } else if (v.getId() == mFindTxt.getId()) {
            PageOperaIm.getInstance().showView(PageType.FIND_PSD_ONE, false, null, null, 4);
        }
    }

    /**
     * Checks the account before the password, so with both empty only the account prompt shows;
     * neither value is trimmed, so input made only of spaces passes.
     */
    private void loginClick() {
        String acount = mAcountEdit.getText().toString();
        if (TextUtils.isEmpty(acount)) {
            showToast("请输入账号或手机号");
            return;
        }
        String psd = mPsdEdit.getText().toString();
        if (TextUtils.isEmpty(psd)) {
            showToast("请输入密码");
            return;
        }
        mPresenter.login(acount, psd);
    }

    /**
     * The device id fetch and the activation event report both run before initLoginView, all
     * inside the permission success callback.
     */
    private void permissionOperate() {
        SdkManager.getInstance().stepInNeedPermission(mContext, new PermissionLister() {
            @Override
            public void permissionSuccess() {
                SdkManager.getInstance().getDeviceId(mContext);
                EventReporter.report(mContext, EventReporter.eventActive, "");
                initLoginView();
            }
        });
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        mPresenter = (LoginPresenter) presenter;
    }

    /**
     * Uses the eye icon's content description as the state flag: "yes" means the password is
     * currently visible, so a tap hides it; any other value, including the one the layout sets at
     * first, makes it visible.
     */
    private void showPassWord() {
        if (mEyeImg.getContentDescription().toString().equals("yes")) {
            mEyeImg.setContentDescription("no");
            mEyeImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_eye_close"));
            mPsdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEyeImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_eye_open"));
            mEyeImg.setContentDescription("yes");
            mPsdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Moves the cursor to the end of the password after the input type changes.
        Editable etable = mPsdEdit.getText();
        Selection.setSelection(etable, etable.length());
    }

    /**
     * The popup is 3/4 of the scroll view's width and 190 dp tall. For example, a 1080 px wide
     * scroll view gives a width of 810 px.
     */
    private void showRecordPop() {
        ArrayList<AcountPsdBean> list = SharedPrefsStore.getInstance().getLoginRecord();
        // With no records the popup never opens and the adapter is not created.
        if (list == null || list.size() == 0) {
            showToast("暂无账号记录");
            return;
        }
        int width = mScrollView.getWidth() * 3 / 4;
        int height = CommUtils.dip2px(mContext, 190);
        // The delete callback goes through the confirm dialog, while itemClick closes the popup
        // and fills both fields, using empty text for null values.
        if (mRecordAdapter == null)
            mRecordAdapter = new LoginRecordAdapter(mContext, new LoginRecordAdapter.BtnLister() {
                @Override
                public void delete(int position, ArrayList<AcountPsdBean> list) {
                    deleteDialogShow(mContext, position, list);
                }

                @Override
                public void itemClick(AcountPsdBean bean) {
                    if (mRecordPopup.isShowing())
                        mRecordPopup.dismiss();
                    mAcountEdit.setText(bean != null && bean.getAcount() != null ? bean.getAcount() : "");
                    mPsdEdit.setText(bean != null && bean.getPsd() != null ? bean.getPsd() : "");
                }
            });
        // The first call inflates the content and builds the popup; later calls reuse it.
        if (mRecordPopup == null) {
            View contentView = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "pop_more_acount"),
                    null);
            RecyclerView recycle = (RecyclerView) MResourceUtils.getView(contentView, "recycle");
            ImageView closeImg = (ImageView) MResourceUtils.getView(contentView, "arrow_img");
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRecordPopup.isShowing())
                        mRecordPopup.dismiss();
                }
            });
            // 1 = vertical orientation
            recycle.setLayoutManager(new LinearLayoutManager(
                    mContext,
                    1, false));
            recycle.setAdapter(mRecordAdapter);
            mRecordPopup = new PopupWindow(contentView, width, height);
            // A transparent background together with outside-touchable lets a tap outside the
            // popup close it.
            mRecordPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mRecordPopup.setOutsideTouchable(true);
            mRecordPopup.setTouchable(true);
            mRecordPopup.setContentView(contentView);
        } else {
            // On later calls the existing adapter reloads its data; the width and height computed
            // above are not applied to the popup again.
            mRecordAdapter.setData();
        }
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        // Centres the popup on mView: with mView at screen x 0, a width of 1080 and a popup width
        // of 810, x = 0 + 540 - 405 = 135, and y is derived the same way from the heights.
        int x = location[0] + mView.getWidth() / 2 - width / 2;
        int y = location[1] + mView.getHeight() / 2 - height / 2;
        mRecordPopup.showAtLocation(mView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Same pattern as forceXiaXianShow: the dialog has only a confirm label, and confirming
     * dismisses it and finishes the host, so mContext must be an Activity.
     */
    private void xiaXianDialogShow() {
        if (mXiaXianDialog == null)
            mXiaXianDialog = new NormalDialog();
        mXiaXianDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mXiaXianDialog.dismiss();
            }

            @Override
            public void sure() {
                mXiaXianDialog.dismiss();
                ((Activity) mContext).finish();
            }
        });
        mXiaXianDialog.setArguments(NormalDialog.getBundle
                ("防沉迷提示",
                        "根据国家规定，未成年玩家或未实名玩家每日在线时间受限，暂时无法登录游戏。",
                        "", "我知道了", false, false
                ));

        // The tag differs from the other dialogs' tags, so each of the three dialogs is added
        // under its own name.
        if (!mXiaXianDialog.isAdded()) {
            mActivity.getFragmentManager().beginTransaction().add(mXiaXianDialog, "XIAXIANDIALOG").commitAllowingStateLoss();
        }
    }


}
