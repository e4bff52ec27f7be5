/*
 * Runs the WeChat payment result page. initData opens the payment URL in an outside app, and when
 * the user comes back, the confirm button asks CheckPayPresenter for the order status by trade
 * number. checkOrderStatusSuccess maps status 1 to success (with analytics), 2 to failure, and
 * leaves any other value on the page. Every final outcome goes through payResult, which builds a
 * PayBackBean, notifies SdkManager's pay listener if one is set, closes the page and shows the
 * small float view again.
 */
package com.brarolin.sdk.mvp.view;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.checkpay.CheckPayView;
import com.brarolin.sdk.mvp.presenter.CheckPayPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;

/**
 * 微信支付结果页：打开微信支付地址，用户回来后按单号查询。
 * 支付成功/失败回调游戏并关闭；未支付留在本页可再查；取消按“无法判别”回调游戏。
 */
public class WxPayResultView extends BaseView implements View.OnClickListener, CheckPayView {
    /**
     * Used to start the payment activity, so the result page stays under it while the user pays.
     */
    private final Fragment mFragment;
    private final String mUrl, mTradeNo;
    /**
     * May be null: then analytics are skipped and the money field of the callback is left unset.
     */
    private final FloatBean.PayBean mPayBean;
    CheckPayPresenter presenter;
    private TextView mStatusTxt, mBtn, mCancle;

    public WxPayResultView(Fragment fragment, Context context, String url, String tradeNo, FloatBean.PayBean payBean) {
        super(context);
        mFragment = fragment;
        mUrl = url;
        mTradeNo = tradeNo;
        mPayBean = payBean;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (CheckPayPresenter) presenter;
    }

    @Override
    public void initView() {
        mStatusTxt = MResourceUtils.getView(mView, "status_txt");
        mBtn = MResourceUtils.getView(mView, "btn");
        mCancle = MResourceUtils.getView(mView, "cancle");
        mBtn.setOnClickListener(this);
        mCancle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no URL, only the status text changes; the buttons still work, and checking follows
        // the trade number.
        if (TextUtils.isEmpty(mUrl)) {
            mStatusTxt.setText("获取微信支付信息失败");
            return;
        }
        try {
            // Any failure to start the activity, such as no app handling the URL, is shown in the
            // status text rather than thrown.
            mFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        } catch (Exception e) {
            mStatusTxt.setText("无法打开微信支付，请稍后重试");
        }
    }

    @Override
    public void onClick(View v) {
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mCancle.getId()) {
            // Cancel ends the flow with NO_STATUS rather than FAIL, because the payment may still
            // have gone through in WeChat.
            payResult(PayStatus.NO_STATUS, "取消支付");
        } else if (v.getId() == mBtn.getId()) {
            if (TextUtils.isEmpty(mTradeNo)) {
                // Without a trade number the order can't be queried, so the flow ends with
                // NO_STATUS at once.
                payResult(PayStatus.NO_STATUS, "无法判别支付是否成功，具体请查看后台数据");
            } else {
                presenter.checkPayOrder(mTradeNo, GlobalConfig.gameKey);
            }
        }
    }

    /**
     * 1 已支付，2 支付失败，其余（0 未支付、-1 查询失败）留在本页。
     */
    @Override
    public void checkOrderStatusSuccess(int payStatus) {
        // For example, 0 or -1 only updates the status text, and the user can confirm again after
        // paying.
        if (payStatus == 1) {
            if (mPayBean != null) {
                // A null user sends an empty username; otherwise getUsername() + "" turns a null
                // name into "null".
                UMUtils.payMaiDian(mContext, GlobalConfig.userLoginBean == null ? "" : GlobalConfig.userLoginBean.getUsername() + "",
                        CommUtils.getChannelId(), CommUtils.getDeviceId(), "", mPayBean.getOriginalPrice() + "",
                        mPayBean.getProductName() + "", mPayBean.getRoleId() + "", mPayBean.getServerId() + "", mTradeNo);
                EventReporter.report(mContext, EventReporter.eventPay, mPayBean.getOriginalPrice() + "");
            }
            payResult(PayStatus.SUCCESS, "支付成功");
        } else if (payStatus == 2) {
            payResult(PayStatus.FAIL, "支付失败");
        } else {
            mStatusTxt.setText("未查询到支付成功，请在微信中完成支付后再确认");
        }
    }

    private void payResult(PayStatus status, String msg) {
        PayBackBean payBackBean = new PayBackBean();
        if (mPayBean != null) {
            // Money is the product's original price as a string; the status and message are always
            // set.
            payBackBean.setMoney(mPayBean.getOriginalPrice() + "");
        }
        payBackBean.setStatus(status);
        payBackBean.setMsg(msg);
        showToast(msg);
        // The game is notified before the page closes; with no listener set, the result is only
        // shown as a toast.
        if (SdkManager.mPayCallLister != null) {
            SdkManager.mPayCallLister.payBackResult(payBackBean);
        }
        // Closes the payment page and brings back the small float view after every final outcome.
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().show();
    }
}
