/*
 * Drives an in-game payment page. The user picks one of five pay ways and confirms, then the
 * presenter creates an order, and the order result decides which payment flow runs. Alipay runs
 * PayTask on a pool thread and reports back through MyHandler. WeChat hands off to a result page.
 * Platform currency and voucher go straight to a server status check. UnionPay starts its
 * assistant and relies on yinlianResult being called later. mOldPayWay holds the selected way and
 * mOrderNo the trade number shared across these steps. setPresenter and initView must both run
 * before initData.
 */
package com.brarolin.sdk.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.bean.PtbDjqBean;
import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.contract.OrderContract.OrderView;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.OrderPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.EventReporter;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.ThirdSdkReport;
import com.brarolin.sdk.utils.ThreadPoolManager;
import com.brarolin.sdk.utils.UMUtils;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayView extends BaseView implements View.OnClickListener, OrderView {


    /**
     * Message code posted by the Alipay worker runnable; MyHandler acts only on this value and
     * ignores any other.
     */
    private static final int AliPay_RQF_PAY = 1000;
    /**
     * These codes are sent unchanged to createOrder and checkOrderStatus, and they come back as
     * the payWay arguments of the result callbacks.
     */
    private static final String PAYWAY_ZFB = "zfb";
    private static final String PAYWAY_WX = "wx";
    private static final String PAYWAY_PTB = "ptb";
    private static final String PAYWAY_DJQ = "djq";
    private static final String PAYWAY_YL = "yl";

    //上一次设置的支付的方式
    private String mOldPayWay = PAYWAY_ZFB;

    private TextView mNext;
    private ImageView mTopReturn;
    private TextView mContentTitle;

    /**
     * One row per pay way: the RelativeLayout is the click target that changes the selection.
     */
    private RelativeLayout mZfbRel,mWxRel,mPtbRel,mDjqRel,mYlRel;
    private TextView mZfbTxt,mWxTxt,mPtbTxt,mDjqTxt,mYlTxt;
    /**
     * The ImageView swaps between the icon_oval_yes and icon_oval_no drawables to mark which row
     * is selected; the matching TextView turns bold and theme-coloured.
     */
    private ImageView mZfbImg,mWxImg,mPtbImg,mDjqImg,mYlImg;
    /**
     * mNeedPayTxt shows either the yuan price or the platform-currency amount; mPtbNameTxt and
     * mDanWeiTxt are toggled to label whichever one is shown.
     */
    private TextView mDaoJuTxt,mMoneyTxt,mNeedPayTxt,mPtbYueTxt,mDjqYueTxt,mPtbNameTxt,mDanWeiTxt;


    /**
     * Can be null; xiaDan reads it without a check and relies on xiaDanClick having rejected a
     * null bean first.
     */
    private FloatBean.PayBean mPayBean;
    /**
     * Trade number of the current order; an empty value makes every status query step skip the
     * server check.
     */
    private String mOrderNo;

    private OrderPresenter mPresenter;
    /**
     * Created lazily once and reused for every confirmation.
     */
    NormalDialog mNormalDialog;

    public PayView(Context context, FloatBean.PayBean bean) {
        super(context);
        mPayBean=bean;
    }

    /**
     * 数据埋点
     */
    @SuppressLint("DefaultLocale")
    private void maiDian(String payWay){
        // Defaults are empty strings so reporting still runs without a login or a bean.
        String userId="";
        String originalPrice="";
        String productName="";
        String roleId="";
        String serverId="";

        if(GlobalConfig.userLoginBean!=null){
            // Concatenating with "" turns a null username into the text "null" rather than
            // throwing.
            userId=GlobalConfig.userLoginBean.getUsername()+"";
        }
        if(mPayBean!=null){
            originalPrice=mPayBean.getOriginalPrice()+"";
            productName=mPayBean.getProductName()+"";
            roleId=mPayBean.getRoleId()+"";
            serverId=mPayBean.getServerId()+"";
        }
        // PAYWAY_WX has no label here, so a WeChat payment is reported with an empty pay-way
        // string and skips both branches below.
        String payWayStr="";
        if(payWay.equals(PAYWAY_ZFB)){
            payWayStr="支付宝";
        }else  if(payWay.equals(PAYWAY_PTB)){
            payWayStr="平台币";
        }else  if(payWay.equals(PAYWAY_DJQ)){
            payWayStr="代金券";
        }else  if(payWay.equals(PAYWAY_YL)){
            payWayStr="银联在线";
        }
        UMUtils.payMaiDian(mContext,userId,CommUtils.getChannelId(),CommUtils.getDeviceId(),payWayStr,originalPrice,productName,roleId,serverId,mOrderNo);

        // These ways report the original price unchanged; platform currency is converted first.
        if(payWay.equals(PAYWAY_ZFB)||payWay.equals(PAYWAY_YL)||payWay.equals(PAYWAY_DJQ)){
            UMUtils.firstPayMaiDian(mContext,userId,CommUtils.getChannelId(),CommUtils.getDeviceId(),payWayStr,originalPrice,productName,roleId,serverId,mOrderNo);
            ThirdSdkReport.dyPayReport("",productName,mOrderNo,payWayStr,"¥",originalPrice);
            ThirdSdkReport.ksPay(originalPrice);
        }else if(payWay.equals(PAYWAY_PTB)){
            String money="";
            if(!TextUtils.isEmpty(originalPrice)){
                try{
                    // Divides the price by ten and formats it to two decimals, e.g. "6" gives
                    // "0.60"; if parsing fails, money stays empty and is reported empty.
                    float money1=Float.parseFloat(originalPrice)/10;
                    money=String.format("%.2f",money1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            UMUtils.firstPayMaiDian(mContext,userId,CommUtils.getChannelId(),CommUtils.getDeviceId(),payWayStr,money,productName,roleId,serverId,mOrderNo);
            ThirdSdkReport.dyPayReport("",productName,mOrderNo,payWayStr,"¥",money);
            ThirdSdkReport.ksPay(money);
        }

        //支付 账号的消费金额
        EventReporter.report(mContext,EventReporter.eventPay,originalPrice+"");
    }

    /**
     * 支付提醒，目前仅用于平台币和代金券切换
     */
    private void payNoticeShow(){
        // msg stays empty when the selected way is neither platform currency nor voucher.
        String msg="";
        double money=0.00;
        if(mPayBean!=null&&!TextUtils.isEmpty(mPayBean.getOriginalPrice())){
            money= Double.parseDouble(mPayBean.getOriginalPrice());
        }
        // mOldPayWay is only ever assigned the PAYWAY_ constants, so reference comparison matches
        // here.
        if(mOldPayWay==PAYWAY_PTB){
            // Platform-currency amount is ten times the price with no decimals, e.g. price "6"
            // asks to confirm 60.
            String money1=String.format("%.0f", (money*10));
            msg="确定用"+money1+"平台币进行支付？";
        }
        if(mOldPayWay==PAYWAY_DJQ){
            String money1=String.format("%.0f", money);
            msg="确定用"+money1+"代金券进行支付？";
        }
        // The listener and arguments are rebound on each call, so the reused dialog always
        // confirms the way selected at that moment.
        if(mNormalDialog==null){
            mNormalDialog =new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }
            @Override
            public void sure() {
                // xiaDan reads mOldPayWay when the user confirms, not when the dialog was opened.
                xiaDan();
                mNormalDialog.dismiss();
            }
        });
        mNormalDialog.setArguments(NormalDialog.getBundleCenter("支付提醒",msg,"取消","确定",false,false));
        // The isAdded check stops repeated taps from adding the same fragment twice; the cast
        // requires mContext to be an Activity.
        if(!mNormalDialog.isAdded()){
            ((Activity) mContext).getFragmentManager().beginTransaction().add(mNormalDialog,"changeAccountShow").commitAllowingStateLoss();
        }
    }

    /**
     * 切换支付方式
     */
    private void setPayWayStatus(String payWay){
        // Reselecting the current way does nothing; this also guarantees below that the new and
        // old ways differ, so resetting the old row never undoes the new highlight.
        if (payWay.equals(mOldPayWay)) {return;}
        double money=0.00;
        if(mPayBean!=null&&!TextUtils.isEmpty(mPayBean.getOriginalPrice())){
            money= Double.parseDouble(mPayBean.getOriginalPrice());
        }
        // The new row is highlighted first and the previous row is reset afterwards.
        if(payWay.equals(PAYWAY_ZFB)){
            mZfbImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
            mZfbTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            mZfbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(payWay.equals(PAYWAY_WX)){
            mWxImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
            mWxTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            mWxTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(payWay.equals(PAYWAY_PTB)){
            // Shows the price in platform currency, e.g. "6" becomes "60", and swaps the unit
            // label for the currency name.
            String money1=String.format("%.0f", (money*10));
            mNeedPayTxt.setText(TextUtils.isEmpty(money1)?"0.00":money1);
            mPtbNameTxt.setVisibility(View.VISIBLE);
            mDanWeiTxt.setVisibility(View.GONE);
            mPtbImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
            mPtbTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            mPtbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(payWay.equals(PAYWAY_DJQ)){
            mDjqImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
            mDjqTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            mDjqTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else if(payWay.equals(PAYWAY_YL)){
            mYlImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_yes"));
            mYlTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            mYlTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        if(mOldPayWay.equals(PAYWAY_ZFB)){
            mZfbImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
            mZfbTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            mZfbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(mOldPayWay.equals(PAYWAY_WX)){
            mWxImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
            mWxTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            mWxTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(mOldPayWay.equals(PAYWAY_PTB)){
            // Leaving platform currency restores the yuan price and its unit label.
            mNeedPayTxt.setText(mPayBean==null||mPayBean.getOriginalPrice()==null?"0.00":mPayBean.getOriginalPrice());
            mPtbNameTxt.setVisibility(View.GONE);
            mDanWeiTxt.setVisibility(View.VISIBLE);
            mPtbImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
            mPtbTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            mPtbTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(mOldPayWay.equals(PAYWAY_DJQ)){
            mDjqImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
            mDjqTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            mDjqTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(mOldPayWay.equals(PAYWAY_YL)){
            mYlImg.setImageResource(MResourceUtils.getDrawableId(mContext,"icon_oval_no"));
            mYlTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            mYlTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Updated last so the reset block above still sees the previous way.
        mOldPayWay=payWay;
    }

    final void xiaDan() {
        //下单 zfb: 支付宝 wx: 微信 ptb: 平台币 djq: 代金券
        mOrderNo="";
        // The original price is passed twice; the created order comes back through xiaDanSuccess
        // together with this pay way.
        mPresenter.createOrder(mPayBean.getUserId(),mOldPayWay,mPayBean.getRoleId(),mPayBean.getServerId(),mPayBean.getAltAccount(),mPayBean.getProductName(),mPayBean.getProductDesc(),mPayBean.getOriginalPrice(),"1",mPayBean.getOriginalPrice(),mPayBean.getAttach());
    }

    /**
     * The WeChat way requires the package com.tencent.mm to be installed; platform currency and
     * voucher go through a confirmation dialog; the other ways order at once. A toast appears only
     * when a check fails.
     */
    private void xiaDanClick(){
        String errorMsg="";
        if(mPayBean==null){
            errorMsg="获取用户信息失败，请稍后重试";
        }else {
            if(mOldPayWay.equals(PAYWAY_WX)&&!CommUtils.isInstallApp(mContext,"com.tencent.mm")){
                errorMsg="请安装微信后再进行付款！";
            }else {
                if(mOldPayWay.equals(PAYWAY_PTB)||mOldPayWay.equals(PAYWAY_DJQ)){
                    payNoticeShow();
                    return;
                }else {
                    xiaDan();
                    return;
                }
            }
        }
        showToast(errorMsg);
    }

    @Override
    public void initData() {
        // Handler() binds to the calling thread's Looper; it must exist before zfbPay posts its
        // result.
        mMyHandler=new MyHandler(this);
        mContentTitle.setText("支付");
        if(mPayBean!=null){
            mDaoJuTxt.setText(mPayBean.getProductName()==null?"":mPayBean.getProductName());
            mMoneyTxt.setText(mPayBean.getOriginalPrice()==null?"￥0.00":"￥"+mPayBean.getOriginalPrice());
            mNeedPayTxt.setText(mPayBean.getOriginalPrice()==null?"0.00":mPayBean.getOriginalPrice());
        }
        //请求平台币和代金券余额
        mPresenter.checkPtbAndDjq();
    }

    @Override
    public void initView() {
        // Views are looked up by resource name, so every name here must exist in the page layout.
        mNext=(TextView)MResourceUtils.getView(mView,"btn");
        mTopReturn=(ImageView)MResourceUtils.getView(mView,"top_return");
        mContentTitle=(TextView)MResourceUtils.getView(mView,"view_title");
        mZfbRel=(RelativeLayout)MResourceUtils.getView(mView,"zfb_rel");
        mWxRel=(RelativeLayout)MResourceUtils.getView(mView,"wx_rel");
        mPtbRel=(RelativeLayout)MResourceUtils.getView(mView,"ptb_rel");
        mDjqRel=(RelativeLayout)MResourceUtils.getView(mView,"djq_rel");
        mYlRel=(RelativeLayout)MResourceUtils.getView(mView,"yl_rel");

        mZfbTxt=(TextView)MResourceUtils.getView(mView,"zfb_txt");
        mZfbImg=(ImageView)MResourceUtils.getView(mView,"zfb_select_img");
        mWxTxt=(TextView)MResourceUtils.getView(mView,"wx_txt");
        mWxImg=(ImageView)MResourceUtils.getView(mView,"wx_select_img");
        mPtbTxt=(TextView)MResourceUtils.getView(mView,"ptb_txt");
        mPtbImg=(ImageView)MResourceUtils.getView(mView,"ptb_select_img");
        mDjqTxt=(TextView)MResourceUtils.getView(mView,"djq_txt");
        mDjqImg=(ImageView)MResourceUtils.getView(mView,"djq_select_img");
        mYlTxt=(TextView)MResourceUtils.getView(mView,"yl_txt");
        mYlImg=(ImageView)MResourceUtils.getView(mView,"yl_select_img");

        mDaoJuTxt=(TextView)MResourceUtils.getView(mView,"daoju_name");
        mMoneyTxt=(TextView)MResourceUtils.getView(mView,"money_txt");
        mNeedPayTxt=(TextView)MResourceUtils.getView(mView,"need_money_txt");
        mPtbYueTxt=(TextView)MResourceUtils.getView(mView,"ptb_yue");
        mDjqYueTxt=(TextView)MResourceUtils.getView(mView,"djq_yue");
        mPtbNameTxt=(TextView)MResourceUtils.getView(mView,"ptb_name");
        mDanWeiTxt=(TextView)MResourceUtils.getView(mView,"danwei");

        mNext.setOnClickListener(this);
        mTopReturn.setOnClickListener(this);
        mZfbRel.setOnClickListener(this);
        mWxRel.setOnClickListener(this);
        mPtbRel.setOnClickListener(this);
        mDjqRel.setOnClickListener(this);
        mYlRel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The return and next buttons go ahead only when CommUtils.isFastClick returns true; the
        // row clicks have no such guard.
        if(view.getId()==mTopReturn.getId()){
            if(!CommUtils.isFastClick()){return;}
            // Closing the page brings the small floating view back.
            SmallViewIm.getInstance().show();
            PageOperaIm.getInstance().remove();
        }else if(view.getId()==mNext.getId()){
            if(!CommUtils.isFastClick()){return;}
            xiaDanClick();
        }else if(view.getId()==mZfbRel.getId()){
            setPayWayStatus(PAYWAY_ZFB);
        }else if(view.getId()==mWxRel.getId()){
            setPayWayStatus(PAYWAY_WX);
        }else if(view.getId()==mPtbRel.getId()){
            setPayWayStatus(PAYWAY_PTB);
        }else if(view.getId()==mDjqRel.getId()){
            setPayWayStatus(PAYWAY_DJQ);
        }else if(view.getId()==mYlRel.getId()){
            setPayWayStatus(PAYWAY_YL);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Any presenter that is not an OrderPresenter throws ClassCastException here.
        mPresenter=(OrderPresenter)presenter;
    }

    @Override
    public void xiaDanSuccess(XiaDanBean bean,String payway) {
        String errorMsg="";
        if(bean==null){
            errorMsg = "获取订单失败，请稍后重试";
        }else {
            // Stored before branching so MyHandler, the result page and yinlianResult can query
            // the same order.
            mOrderNo = bean.getTradeNo()==null ? "" : bean.getTradeNo();
            if(payway.equals(PAYWAY_ZFB)){
                //跳转支付
                if(!TextUtils.isEmpty(bean.getAliPay())){
                    ThirdSdkReport.ksXiaDan(mPayBean.getOriginalPrice()+"");
                    zfbPay(bean.getAliPay());
                    return;
                }else {
                    errorMsg = "获取订单失败，请稍后重试";
                }
            }else if(payway.equals(PAYWAY_WX)){
                //微信支付
                if(!TextUtils.isEmpty(bean.getWeChatPay())){
                    ThirdSdkReport.ksXiaDan(mPayBean.getOriginalPrice()+"");
                    FloatBean bean1=new FloatBean();
                    bean1.setPayBean(mPayBean);
                    bean1.setPara1(bean.getWeChatPay());
                    bean1.setPara2(mOrderNo);
                    // The WeChat pay data and the trade number go to the result page as para1 and
                    // para2.
                    PageOperaIm.getInstance().showView(PageType.WX_PAY_RESULT_PAGE,false,bean1,null,3);
                    return;
                }else {
                    errorMsg = "获取微信支付信息失败，请稍后重试";
                }
            }else if(payway.equals(PAYWAY_PTB)||payway.equals(PAYWAY_DJQ)){
                //平台币支付或者代金券支付 执行回调
                if(TextUtils.isEmpty(CommUtils.getUserId())||TextUtils.isEmpty(mOrderNo)){
                    PayBackBean payBackBean=new PayBackBean();
                    if(mPayBean!=null){
                        payBackBean.setMoney(mPayBean.getOriginalPrice()+"");
                    }
                    payBackBean.setStatus(PayStatus.NO_STATUS);
                    payBackBean.setMsg("无法判别支付是否成功，具体请查看后台数据");
                    if(SdkManager.mPayCallLister!=null){
                        SdkManager.mPayCallLister.payBackResult(payBackBean);
                    }
                    PageOperaIm.getInstance().remove();
                    SmallViewIm.getInstance().show();
                    return;
                }
                // No third-party SDK step for these ways; the server is asked directly.
                mPresenter.checkOrderStatus(CommUtils.getUserId(),mOrderNo,payway);
                return;
            }else if(payway.equals(PAYWAY_YL)){
                ThirdSdkReport.ksXiaDan(mPayBean.getOriginalPrice()+"");
                //银联支付
                ylPay(bean);
                return;
            }else {
                // An unrecognised way returns without any toast or callback.
                return;
            }
        }
        showToast(errorMsg);
    }

    private void ylPay(XiaDanBean bean){
        if(bean==null||TextUtils.isEmpty(bean.getUnionPay())){
            showToast("获取支付信息失败，请稍后重试");
            return;
        }
        //00在线模式 ；  01沙箱
        String mode = ApiConfig.debug ? "01" : "00";
        // The outcome is not handled here; it is queried only when yinlianResult is called.
        UPPayAssistEx.startPay(mContext, null, null, bean.getUnionPay(), mode);
    }

    private void zfbPay(final String aliPay){
        //调用SDK
        try{
            // payV2 blocks until the Alipay flow ends, so it runs on a pool thread and posts the
            // result map back to the handler's thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(aliPay, true);
                    Message msg = new Message();
                    msg.what = AliPay_RQF_PAY;
                    msg.obj = result;
                    mMyHandler.sendMessage(msg);
                }
            };
            ThreadPoolManager.getInstance().addTask(payRunnable);
        }catch (Exception e){
            e.printStackTrace();
            showToast("支付失败"+e);
        }
    }

    //Handler不能写成匿名的内部类，否则会造成内存泄漏
    PayView.MyHandler mMyHandler;

    /**
     * If the PayView has already been collected when a message arrives, that message is dropped.
     */
    public static class MyHandler extends Handler {

        WeakReference<PayView> mWeak;

        public MyHandler(PayView payView) {
            mWeak = new WeakReference<PayView>(payView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayView payView = mWeak.get();
            if (payView == null) {
                return;
            }
            switch (msg.what) {
                case AliPay_RQF_PAY:
                    //支付宝支付完成，后台查询支付结果
                    if(TextUtils.isEmpty(CommUtils.getUserId())||TextUtils.isEmpty(payView.mOrderNo)){
                        PayBackBean payBackBean=new PayBackBean();
                        if(payView.mPayBean!=null){
                            payBackBean.setMoney(payView.mPayBean.getOriginalPrice()+"");
                        }
                        payBackBean.setStatus(PayStatus.NO_STATUS);
                        payBackBean.setMsg("无法判别支付是否成功，具体请查看后台数据");
                        if(SdkManager.mPayCallLister!=null){
                            SdkManager.mPayCallLister.payBackResult(payBackBean);
                        }
                        PageOperaIm.getInstance().remove();
                        SmallViewIm.getInstance().show();
                        return;
                    }
                    // The Alipay result map is not inspected; the server's order status decides
                    // the outcome.
                    payView.mPresenter.checkOrderStatus(CommUtils.getUserId(),payView.mOrderNo,PAYWAY_ZFB);
                    break;
                default:
                    break;
            }
        }
    }



    @Override
    public void checkOrderStatusSuccess(int payStatus ,String payWay) {
        PayBackBean payBackBean=new PayBackBean();
        if(mPayBean!=null){
            payBackBean.setMoney(mPayBean.getOriginalPrice()+"");
        }
        if(payStatus==0){
            payBackBean.setStatus(PayStatus.NO_STATUS);
            payBackBean.setMsg("取消支付");
        }else if(payStatus==1){
            // Analytics are reported only for a successful payment.
            maiDian(payWay);
            payBackBean.setStatus(PayStatus.SUCCESS);
            payBackBean.setMsg("支付成功");
        }else if(payStatus==2){
            payBackBean.setStatus(PayStatus.FAIL);
            payBackBean.setMsg("支付失败");
        }
        if(!TextUtils.isEmpty(payBackBean.getMsg())){
            showToast(payBackBean.getMsg());
        }
        if(SdkManager.mPayCallLister!=null){
            SdkManager.mPayCallLister.payBackResult(payBackBean);
        }
        PageOperaIm.getInstance().remove();
        SmallViewIm.getInstance().show();
    }

    @Override
    public void checkPtbAndDjqSuccess(PtbDjqBean bean) {
        // Empty balances are shown as 0.00.
        if(bean!=null){
            mPtbYueTxt.setText(TextUtils.isEmpty(bean.getPtb())?"平台币：0.00":("平台币："+bean.getPtb()));
            mDjqYueTxt.setText(TextUtils.isEmpty(bean.getDjq())?"代金券：0.00":("代金券："+bean.getDjq()));
        }else {
            mPtbYueTxt.setText("平台币：0.00");
            mDjqYueTxt.setText("代金券：0.00");
        }
    }

    /**
     * Entry point for the UnionPay result; unlike the other paths it returns without notifying the
     * caller when there is nothing to query.
     */
    public void yinlianResult() {
        //银联支付回调 后台查询一下是否支付成功
        if(TextUtils.isEmpty(CommUtils.getUserId())||TextUtils.isEmpty(mOrderNo)){
            return;
        }
        mPresenter.checkOrderStatus(CommUtils.getUserId(),mOrderNo,PAYWAY_YL);
    }
}
