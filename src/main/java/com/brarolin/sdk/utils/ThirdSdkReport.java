/*
 * Forwards activation, registration, order and payment events to two attribution SDKs, ByteDance
 * AppLog and Kuaishou TurboAgent. Each init method runs only when its app ID is non-empty, plus
 * the app name for Kuaishou, and then sets a static flag. The event methods check that flag and do
 * nothing before init. The pause and resume hooks skip the check and call the SDKs directly.
 * Amount strings are parsed and rounded here, and a missing or unreadable amount is reported as 0.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import java.util.Locale;

public class ThirdSdkReport {
    public static boolean mDyHasInit;
    public static boolean mKuaiShouInit;

    /**
     * 初始化抖音SDK
     * channel 渠道号
     * appId 抖音appid
     */
    public static void dyInit(Context context, String channel,String appId){
        Logger.log("channel："+channel+"-"+appId);
        if(!TextUtils.isEmpty(appId)){
            InitConfig config = new InitConfig(appId, channel);
            config.setUriConfig(0);
            config.setEnablePlay(true);
            config.setAbEnable(true);
            config.setAutoStart(true);
            AppLog.init(context, config);
            Logger.log("AppLog.init");
            mDyHasInit = true;
        }
    }
    public static void dyRegisterReport(String way){
        if(mDyHasInit){
            Logger.log("dyRegisterReport");
            GameReportHelper.onEventRegister(way, true);
        }
    }
    public static void dyPayReport(String contentType,String contentName,String contentId,String paymentChannel,String currency,String currencyAmount){
        if(mDyHasInit){
            int money = 0;
            try{
                if(!TextUtils.isEmpty(currencyAmount)){
                    // Rounds the amount to whole units, so "12.6" becomes "13" and then 13. A
                    // value beyond int range, or text parseInt cannot read, throws and leaves
                    // money at 0.
                    money = Integer.parseInt(String.format("%.0f",Double.parseDouble(currencyAmount)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            Logger.log("dyPayReport");
            // Every purchase is sent with quantity 1 and success true.
            GameReportHelper.onEventPurchase(contentType,contentName, contentId, 1, paymentChannel, currency, true,money);
        }
    }
    public static void onPause(Context mContext){
        Logger.log("dyonPause");
        // These run even when dyInit skipped AppLog.init, since they do not check mDyHasInit.
        AppLog.onPause(mContext);
    }
    public static void onResume(Context mContext){
        Logger.log("dyonResume");
        AppLog.onResume(mContext);
    }

    /**
     * 快手初始化
     * channel 渠道号
     * appId APPid
     * appName APPName
     */
    public static void ksInit(Context mContext, String channel, String appId, String appName){
        if(!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)){
            Logger.log("ksInit--channel=="+channel+"-"+appId+"-"+appName);
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(mContext)
                    .setAppId(appId)
                    .setAppName(appName)
                    .setAppChannel(channel)
                    .setEnableDebug(false)
                    .build());
            mKuaiShouInit = true;
        }
    }
    /**
     * 快手激活
     */
    public static void ksActive(){
        if(mKuaiShouInit){
            Logger.log("ksActive");
            TurboAgent.onAppActive();
        }
    }
    /**
     * 快手注册
     */
    public static void ksRegister(){
        if(mKuaiShouInit){
            Logger.log("ksRegister");
            TurboAgent.onRegister();
        }
    }
    /**
     * 快手-下单
     * amount 交易金额（元）
     */
    public static void ksXiaDan(String amount){
        if(mKuaiShouInit){
            double money = 0;
            try{
                if(!TextUtils.isEmpty(amount)){
                    // Locale.US keeps a dot as the decimal separator so that Double.parseDouble
                    // can read the text back; "9.999" becomes "10.00", then 10.0.
                    money = Double.parseDouble(String.format(Locale.US,"%.2f",Double.parseDouble(amount)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // An empty or unreadable amount still submits an order, with value 0.
            TurboAgent.onOrderSubmit(money);
            Logger.log("ksXiaDan--money="+money);
        }
    }
    /**
     * 快手-付款
     * amount 交易金额（元）
     */
    public static void ksPay(String amount){
        if(mKuaiShouInit){
            double money = 0;
            try{
                if(!TextUtils.isEmpty(amount)){
                    money = Double.parseDouble(String.format(Locale.US,"%.2f",Double.parseDouble(amount)));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // The order-paid and pay events are both sent with the same amount.
            TurboAgent.onOrderPayed(money);
            TurboAgent.onPay(money);
            Logger.log("onPay--money="+money);
        }
    }
    /**
     * 快手-activityPause
     */
    public static void ksOnPause(Activity mContext) {
        // Unlike the event methods, these page hooks do not check mKuaiShouInit.
        TurboAgent.onPagePause(mContext);
        Logger.log("ksOnPause");
    }
    /**
     * 快手-activityResume
     */
    public static void ksOnResume(Activity mContext) {
        TurboAgent.onPageResume(mContext);
        Logger.log("ksOnResume");
    }
}
