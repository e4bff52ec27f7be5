/*
 * Gathers static helpers for an SDK's floating pages and login flow, plus device, date, package
 * and UI utilities. After a login response, loginNext stores the user through loginSuccess and
 * then either checks real-name status on the server (getRealNameWay) or goes straight to
 * loginNextOperate. That step shows the sub-account selection page or, through loginXiaoHaoNext,
 * reports the login and shows the notice or first page. GlobalConfig holds the shared state that
 * many of these helpers read: the logged-in user, channel code, screen size and orientation, and
 * device ids. getNeedFragment and canReturn map each PageType to the fragment shown for it and say
 * whether back navigation is allowed there.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.DownBoxBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.TgBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.AnnouncementFragment;
import com.brarolin.sdk.fragment.ChangePhoneFragment;
import com.brarolin.sdk.fragment.ChangePsdFragment;
import com.brarolin.sdk.fragment.FindPasswordStepOneFragment;
import com.brarolin.sdk.fragment.FindPasswordStepTwoFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.GiftDetailFragment;
import com.brarolin.sdk.fragment.GiftFragment;
import com.brarolin.sdk.fragment.GroupAtSelectFragment;
import com.brarolin.sdk.fragment.KefuFragment;
import com.brarolin.sdk.fragment.MineFragment;
import com.brarolin.sdk.fragment.MoreGameFragment;
import com.brarolin.sdk.fragment.NoticeDetailFragment;
import com.brarolin.sdk.fragment.NoticeFragment;
import com.brarolin.sdk.fragment.NoticeListFragment;
import com.brarolin.sdk.fragment.NormalRegisterFragment;
import com.brarolin.sdk.fragment.PayFragment;
import com.brarolin.sdk.fragment.PhoneBindFragment;
import com.brarolin.sdk.fragment.RandomLoginFragment;
import com.brarolin.sdk.fragment.RealNameFragment;
import com.brarolin.sdk.fragment.RealnameStatusFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.fragment.RegisterFragment;
import com.brarolin.sdk.fragment.TheWebFragment;
import com.brarolin.sdk.fragment.UpdateFragment;
import com.brarolin.sdk.fragment.UserDetailFragment;
import com.brarolin.sdk.fragment.WxPayResultFragment;
import com.brarolin.sdk.fragment.XiaohaoManagerFragment;
import com.brarolin.sdk.fragment.XiaohaoSelectFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.RetrofitClient;
import com.brarolin.sdk.utils.nohunxiao.DeviceUuidFactory;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.glide.glide.RequestBuilder;
import com.brarolin.sdk.utils.recycleview.v7v4need.content.FileProvider;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.PhotoViewActivity;
import com.brarolin.sdk.utils.tengxunim.otherpart.ScreenUtil;
import com.brarolin.sdk.utils.tengxunim.otherpart.VideoViewActivity;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用方法
 */
public class CommUtils {
    /**
     * Time of the last isFastClick call in milliseconds. It is static, so every caller in the
     * process shares one click throttle, and it starts at 0, so the first call always passes.
     */
    private static long mLastClickTime;
    /**
     * Minimum gap in milliseconds that isFastClick needs between two calls before it returns true.
     */
    private static final int mMinDelayTime = 500;

    /**
     * Margin in dp counted twice when sizing the portrait chat layout; 32 + 2 * 25 = 82 dp is
     * taken off the screen width in getChatLayoutWith.
     */
    private static int mArrowMar = 25;

    /**
     * 是否可以回退（登录、实名等页面不能回退）
     */
    public static boolean canReturn(PageType pageType) {
        // Login, registration, password recovery, sub-account choice, real-name, payment-result,
        // update, service, web, notice, @-select and more-games pages return false, so back is
        // blocked there; every other PageType, including null, returns true.
        if (pageType == PageType.ACCOUNT_LOGIN_FLOAT
                || pageType == PageType.RANDOM_LOGIN_FLOAT
                || pageType == PageType.REGISTER_FLOAT
                || pageType == PageType.NORMAL_REGISTER_FLOAT
                || pageType == PageType.FIND_PSD_ONE
                || pageType == PageType.FIND_PSD_TWO
                || pageType == PageType.SELECT_XIAOHAO
                || pageType == PageType.REAL_NAME_PAGE
                || pageType == PageType.REAL_NAME_STATUS_PAGE
                || pageType == PageType.WX_PAY_RESULT_PAGE
                || pageType == PageType.UPDATE_PAGE
                || pageType == PageType.KEFU_PAGE
                || pageType == PageType.H5_PAGE
                || pageType == PageType.NOTICE_PAGE
                || pageType == PageType.GROUP_AT_SELECT_PAGE
                || pageType == PageType.MORE_GAME_PAGE
        ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 身份证号 脱敏
     */
    public static String cardIdOperate(String cardId) {
        // Null and empty input both give "", so callers never get null back.
        if (TextUtils.isEmpty(cardId)) {
            return "";
        }
        // IDs of 8 characters or fewer are returned as they are, so the two substrings below never
        // overlap.
        if (cardId.length() <= 8) {
            // 不超过8位 不做脱敏处理
            return cardId;
        } else {
            // Keeps the first 4 and last 4 characters around a fixed run of ten asterisks,
            // whatever the middle length is; an 18-character ID keeps its length, and a
            // 12-character one grows to 18.
            return cardId.substring(0, 4) + "**********" +cardId.substring(cardId.length()-4);
        }
    }

    /**
     * dip转换px
     */
    public static int dip2px(Context context, float dip) {
        // Pixels per dp for the current display, read from the context's resources.
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 获取 Android ID
     */
    public static String getAndroidId(Context context) {
        // A null context gives "" instead of failing on the content resolver.
        if (context == null) {
            return "";
        }
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The setting can be missing, so null is turned into "" to keep the return value non-null.
        return androidId == null ? "" : androidId;
    }

    /**
     * 获取渠道cpsName （从apk获取）
     */
    public static String getChannel(Context context) {
        // Reads the channel from the installed APK itself: the APK is opened as a zip and its
        // entry names are scanned for a marker entry under META-INF.
        ZipFile zf = null;
        String channel = "";
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            String sourceDir = ai.sourceDir;
            zf = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // Only the first matching entry is used; the entry name itself carries the
                // channel, not the entry's content.
                if (entryName.startsWith("META-INF/gamechannel")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The zip is closed in finally so the APK file handle is released even when scanning
            // fails.
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The channel is the second "_"-separated piece of the entry name:
        // "META-INF/gamechannel_abc" gives "abc", and "META-INF/gamechannel_a_b" gives "a".
        String[] split = channel.split("_");
        // With no marker entry, channel is still "", which splits into one empty piece, so the
        // method returns "".
        if (split == null || split.length < 2) {
            return "";
        } else {
            return split[1];
        }
    }

    /**
     * 获取渠道商标识
     */
    public static String getChannelId() {
        // CHANNEL_CODE is filled by loginSuccess from the server's cpsName; before that, or when
        // it is empty, the fixed default "cps001" is sent.
        if (TextUtils.isEmpty(GlobalConfig.CHANNEL_CODE)) {
            return "cps001";
        } else {
            return GlobalConfig.CHANNEL_CODE;
        }
    }

    /**
     * 获取聊天控件宽度
     */
    public static int getChatLayoutWith(Context context) {
        // Width in pixels available to chat bubbles, based on the stored screen size in
        // GlobalConfig, not on the live display.
        int chatLayoutWith;
        if (isScreenPortrait()) {
            // Portrait uses the short side minus 82 dp of margins converted with this context's
            // density.
            int with = getScreenWith(ScreenOrientation.PORTRAIT) - dip2px(context, 32 + 2 * mArrowMar);
            chatLayoutWith = with - ScreenUtil.dip2px(155);
        } else {
            // Landscape uses the long side, of which the chat area takes two fifths plus 30 dp.
            // With a long side of 2400 px at density 3 that is 960 + 90 = 1050 px before the
            // shared 155 dp deduction.
            int with = getScreenWith(ScreenOrientation.LANDSCAPE);
            with = with * 2 / 5;
            int dp = dip2px(context, 30);
            with += dp;
            chatLayoutWith = with - ScreenUtil.dip2px(155);
        }
        return chatLayoutWith;
    }

    /**
     * 获取日期通过秒
     */
    public static String getDateForm(long seconds) {
        // Zero or negative timestamps mean "no time" and give "" instead of a 1970 date.
        if (seconds <= 0) {
            return "";
        }
        // The input is in seconds and Date needs milliseconds, so it is multiplied by 1000.
        long msec = seconds * 1000;

        Date date = new Date(msec);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取日期通过秒
     */
    public static String getDateToString(long seconds) {
        // Same seconds-to-date conversion as getDateForm, but with a date-only, slash-separated
        // pattern.
        if (seconds <= 0) {
            return "";
        }
        long msec = seconds * 1000;
        Date date = new Date(msec);
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    /**
     * 获取日期通过秒
     */
    public static String getDateToStringTime(long seconds) {
        // Same seconds-to-date conversion, giving full date and time down to the second.
        if (seconds <= 0) {
            return "";
        }
        long msec = seconds * 1000;
        Date date = new Date(msec);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 时间格式化（秒） 今年的时间不显示年份
     */
    public static String getDateToStringTimeForm(long seconds, boolean isHaveYear) {
        // Non-positive seconds give "".
        if (seconds <= 0) {
            return "";
        }
        long msec = seconds * 1000;
        Date date = new Date(msec);
        // isNowYear takes milliseconds, so it receives the converted msec. Dates in the current
        // year drop the year; isHaveYear only picks the style, Chinese date characters or dashes.
        if (isNowYear(msec)) {
            DateFormat format;
            if (isHaveYear) {
                format = new SimpleDateFormat("MM月dd日 HH:mm");
            } else {
                format = new SimpleDateFormat("MM-dd HH:mm");
            }
            return format.format(date);
        } else {
            DateFormat format;
            // Dates outside the current year always carry the year, in the style chosen by
            // isHaveYear.
            if (isHaveYear) {
                format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            } else {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }
            return format.format(date);
        }
    }

    /**
     * 获取 手机唯一识别码
     */
    public static String getDeviceId() {
        // On Android versions above P (API 29 and up) the stored OAID is preferred, otherwise the
        // stored IMEI. Both fall back to the persisted UUID, which can still be "" if no UUID is
        // available.
        String deviceId = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!TextUtils.isEmpty(GlobalConfig.oaid)) {
                deviceId = GlobalConfig.oaid;
            } else {
                deviceId = getUuid();
            }
        } else {
            if (!TextUtils.isEmpty(GlobalConfig.imei)) {
                deviceId = GlobalConfig.imei;
            } else {
                deviceId = getUuid();
            }
        }

        return deviceId;
    }

    /**
     * 获取盒子的下载链接并跳转
     */
    public static void getDownUrl(Context context) {
        // TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("cpsName", getChannelId());

        // The request runs on an IO thread and the result is handled on the main thread, where
        // showing toasts and starting activities is done.
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl())
                .getDownBox(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonBean<DownBoxBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonBean<DownBoxBean> bean) {
                        // A download URL is opened only for code 200 with non-empty data;
                        // otherwise the server's message is toasted when present, and a null body
                        // gets a generic error toast.
                        if(bean != null){
                            if(bean.getCode() == 200){
                                if(bean.getData() != null && !TextUtils.isEmpty(bean.getData().getDownUrl())){
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // NEW_TASK lets startActivity work when the caller passes a
                                    // non-Activity context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri content_url = Uri.parse(bean.getData().getDownUrl());
                                    intent.setData(content_url);
                                    context.startActivity(intent);
                                } else {
                                    if (!TextUtils.isEmpty(bean.getMsg())) {
                                        showToast(context, bean.getMsg());
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    showToast(context, bean.getMsg());
                                }
                            }
                        } else {
                            showToast(context, "出现错误，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show the same generic toast; nothing is
                        // retried.
                        showToast(context, "出现错误，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取友好时间 "xxx前"
     */
    public static String getFriendlyTime(String time) {
        // Parses "yyyy-MM-dd HH:mm:ss" text and returns a relative label; a string that fails to
        // parse is caught below and returned unchanged.
        try {
            if (TextUtils.isEmpty(time)) {
                return time;
            }
            long elapsedSeconds = 0l;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            // Holds milliseconds at first despite the name; the next line turns it into seconds.
            elapsedSeconds = new Date().getTime() - date.getTime();
            elapsedSeconds = elapsedSeconds / 1000;
            // Times now or in the future are shown as the locale's full date string instead of a
            // relative label.
            if (elapsedSeconds <= 0) {
                return date.toLocaleString();
            } else {
                // Larger units are tried first with integer division, and months are counted as 30
                // days and years as 365 days. For example, 90000 seconds fails the year, month and
                // week tests and gives 90000 / 86400 = 1, so "1天前".
                if (elapsedSeconds / (3600 * 24 * 365) > 0) {
                    return elapsedSeconds / (3600 * 24 * 365) + "年" + "前";
                } else if (elapsedSeconds / (3600 * 24 * 30) > 0) {
                    return elapsedSeconds / (3600 * 24 * 30) + "个月" + "前";
                } else if (elapsedSeconds / (3600 * 24 * 7) > 0) {
                    return elapsedSeconds / (3600 * 24 * 7) + "周" + "前";
                } else if (elapsedSeconds / (3600 * 24) > 0) {
                    return elapsedSeconds / (3600 * 24) + "天" + "前";
                } else if (elapsedSeconds / 3600 > 0) {
                    return elapsedSeconds / 3600 + "小时" + "前";
                } else if (elapsedSeconds / 60 > 0) {
                    return elapsedSeconds / 60 + "分钟" + "前";
                } else {
                    // Under 60 seconds shows the "just now" label.
                    return "刚刚";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * 禁言时间格式化
     */
    public static String getJinYanTime(long mSec) {
        // The input is in milliseconds; non-positive values give the string "0".
        if (mSec <= 0) {
            return "0";
        }

        try {
            // 发过来的是毫秒
            Date date = new Date(mSec);

            // Only a time still in the future is formatted; a time already past, meaning the mute
            // has ended, gives "0", as does any formatting exception.
            if (mSec > System.currentTimeMillis()) {
                DateFormat format;
                // 今年的时间不显示年份
                if (isNowYear(mSec)) {
                    format = new SimpleDateFormat("MM月dd日 HH:mm");
                } else {
                    format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                }
                return format.format(date);
            } else {
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取展示fragment
     */
    public static BaseFragment getNeedFragment(PageType pageType, FloatBean floatBean, FloatSerBean floatSerBean) {
        // Each PageType maps to a new fragment instance, some built with floatBean and some with
        // floatSerBean. Any type not listed, and null, leaves the result null, so callers must
        // check it.
        BaseFragment baseFragment = null;

        if (pageType == PageType.ACCOUNT_LOGIN_FLOAT) { // 账号密码登录
            baseFragment = AccountLoginFragment.newInstance(floatBean);
        } else if (pageType == PageType.RANDOM_LOGIN_FLOAT) { // 一键登录
            baseFragment = RandomLoginFragment.newInstance();
        } else if (pageType == PageType.REGISTER_FLOAT) { // 极速注册
            baseFragment = RegisterFragment.newInstance();
        }  else if (pageType == PageType.NORMAL_REGISTER_FLOAT) { // 普通注册
            baseFragment = NormalRegisterFragment.newInstance();
        } else if (pageType == PageType.FIND_PSD_ONE) { // 找回密码 第一步
            baseFragment = FindPasswordStepOneFragment.newInstance();
        } else if (pageType == PageType.FIND_PSD_TWO) { // 找回密码 第二步
            baseFragment = FindPasswordStepTwoFragment.newInstance(floatBean);
        } else if (pageType == PageType.SELECT_XIAOHAO) { // 选择小号
            baseFragment = XiaohaoSelectFragment.newInstance();
        } else if (pageType == PageType.REAL_NAME_PAGE) { // 实名认证
            baseFragment = RealNameFragment.newInstance(floatSerBean);
        } else if (pageType == PageType.REAL_NAME_STATUS_PAGE) { // 实名认证状态
            baseFragment = RealnameStatusFragment.newInstance(floatSerBean);
        } else if (pageType == PageType.FIRST_PAGE) { // 首页
            baseFragment = FirstFragment.newInstance();
        } else if (pageType == PageType.MINE_PAGE) { // 个人中心
            baseFragment = MineFragment.newInstance();
        } else if (pageType == PageType.CHANGE_PSD_PAGE) { // 修改密码
            baseFragment = ChangePsdFragment.newInstance();
        } else if (pageType == PageType.PHONE_BIND_PAGE) { // 手机绑定
            baseFragment = PhoneBindFragment.newInstance(floatBean);
        } else if (pageType == PageType.CHANGE_PHONE_PAGE) { // 修改手机号
            baseFragment = ChangePhoneFragment.newInstance();
        } else if (pageType == PageType.PAY_PAGE) { // 支付页
            baseFragment = PayFragment.newInstance(floatBean);
        } else if (pageType == PageType.WX_PAY_RESULT_PAGE) { // 微信支付结果页
            baseFragment = WxPayResultFragment.newInstance(floatBean);
        } else if (pageType == PageType.GIFT_PAGE) { // 礼包
            baseFragment = GiftFragment.newInstance();
        } else if (pageType == PageType.GIFT_DETAIL_PAGE) { // 礼包详情
            baseFragment = GiftDetailFragment.newInstance(floatBean);
        } else if (pageType == PageType.MORE_GAME_PAGE) { // 更多游戏
            baseFragment = MoreGameFragment.newInstance();
        } else if (pageType == PageType.UPDATE_PAGE) { // 游戏更新
            baseFragment = UpdateFragment.newInstance(floatBean);
        } else if (pageType == PageType.KEFU_PAGE) { // 客服
            baseFragment = KefuFragment.newInstance();
        } else if (pageType == PageType.H5_PAGE) { // H5页面
            baseFragment = TheWebFragment.newInstance(floatBean);
        } else if (pageType == PageType.XIAO_HAO_MANAGER) { // 小号管理
            baseFragment = XiaohaoManagerFragment.newInstance();
        } else if (pageType == PageType.NOTICE_PAGE) { // 弹窗公告
            baseFragment = NoticeFragment.newInstance();
        } else if (pageType == PageType.NOTICE_LIST_PAGE) { // 公告列表
            baseFragment = NoticeListFragment.newInstance();
        } else if (pageType == PageType.NOTICE_DETAIL_PAGE) { // 公告详情
            baseFragment = NoticeDetailFragment.newInstance(floatBean);
        } else if (pageType == PageType.GONGGAO_PAGE) { // 游戏公告
            baseFragment = AnnouncementFragment.newInstance(floatBean);
        } else if (pageType == PageType.USER_DETAIL_PAGE) { // 用户个人资料
            baseFragment = UserDetailFragment.newInstance(floatSerBean);
        } else if (pageType == PageType.GROUP_AT_SELECT_PAGE) { // 群@选择
            baseFragment = GroupAtSelectFragment.newInstance(floatBean);
        } else if (pageType == PageType.RED_LING_PAGE) { // 领取红包页
            baseFragment = RedPacketFragment.newInstance(floatBean);
        }
        return baseFragment;
    }

    /**
     * 获取外层布局 id
     */
    public static int getOutViewId(Context activity, PageType pageType) {
        String layoutName;
        // The wrapper layout is chosen only by the global orientation and looked up by resource
        // name at runtime.
        if (isScreenPortrait()) {
            layoutName = "layout_kefu_por";
        } else {
            layoutName = "layout_kefu_land";
        }
        // The id comes from MResourceUtils.getLayoutId by name, so renaming either layout breaks
        // this lookup without a compile error.
        int wapperId = MResourceUtils.getLayoutId(activity, layoutName);
        return wapperId;
    }

    public static PackageInfo getPackageInfo(Context context) {
        // Returns this app's own PackageInfo, or null when the lookup throws
        // NameNotFoundException; getVersionCode and getVersionName both rely on that null.
        PackageManager packageMgr = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageMgr.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * 登陆成功后 获取实名认证状态 分发跳转页面
     */
    public static void getRealNameWay(Context context, XiaoHaoBean.Item item) {
        // The request body is a JSON object with the current user id and game key, encrypted with
        // AesUtils before sending.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getUserId());
            jsonObject.put("gameId", GlobalConfig.gameKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl())
                .getRealName(AesUtils.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive jsonObject) {
                        try {
                            // The response arrives as a JsonPrimitive and is parsed into a typed
                            // JsonBean here, inside the try, so a parse failure goes to the catch
                            // and continues the login.
                            JsonBean<RealStatusBean> bean = new ParserUtils<RealStatusBean>() {}.parse(jsonObject);

                            // isJump true means the login goes on without any real-name page.
                            boolean isJump = false; // 直接进入后续登陆流程
                            if (bean != null) {
                                if (bean.getCode() == 200) {
                                    if (bean.getData() != null) {
                                        // Status 1 continues the login; status 0 opens the
                                        // real-name form; any other status opens the status page.
                                        // The sub-account item travels in FloatSerBean so those
                                        // pages can finish the login later.
                                        if (bean.getData().getStatus() == 1) { // 已实名
                                            isJump = true;
                                        } else {
                                            FloatSerBean floatSerBean = new FloatSerBean();
                                            floatSerBean.setXiaoHaoBean(item);
                                            if (bean.getData().getStatus() == 0) { // 实名认证页
                                                PageOperaIm.getInstance().showView(PageType.REAL_NAME_PAGE, false, null, floatSerBean, 4);
                                            } else { // 实名认证状态页
                                                PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE, false, null, floatSerBean, 4);
                                            }
                                        }
                                    } else {
                                        // Missing data, a non-200 code or a null bean all fall
                                        // through to continuing the login, so a bad response never
                                        // blocks entry.
                                        isJump = true;
                                    }
                                } else {
                                    isJump = true;
                                }
                            } else {
                                isJump = true;
                            }
                            if (isJump) {
                                loginNextOperate(context, item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginNextOperate(context, item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error also continues the login instead of stopping it.
                        loginNextOperate(context, item);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取手机长边
     */
    public static int getScreenHeight(ScreenOrientation screenOrientation) {
        // Returns the side that runs vertically in the given orientation from the stored
        // GlobalConfig size: 2400 for a 1080x2400 screen in portrait and 1080 in landscape. Any
        // value other than the two portrait types counts as landscape.
        int screenHeight = 0;
        if (screenOrientation == ScreenOrientation.PORTRAIT || screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) { //竖屏
            screenHeight = Math.max(GlobalConfig.screenWidth, GlobalConfig.screenHeight);
        } else { //横屏
            screenHeight = Math.min(GlobalConfig.screenWidth, GlobalConfig.screenHeight);
        }
        return screenHeight;
    }

    /**
     * 获取手机短边
     */
    public static int getScreenWith(ScreenOrientation screenOrientation) {
        // Counterpart of getScreenHeight: for a 1080x2400 screen, portrait gives 1080 and
        // landscape gives 2400.
        int screenWith = 0;
        if (screenOrientation == ScreenOrientation.PORTRAIT || screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) { //竖屏
            screenWith = Math.min(GlobalConfig.screenWidth, GlobalConfig.screenHeight);
        } else { //横屏
            screenWith = Math.max(GlobalConfig.screenWidth, GlobalConfig.screenHeight);
        }
        return screenWith;
    }

    /**
     * 获取系统 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统 屏幕高度
     */
    public static int getSystemScreenHeight(Context context) {
        // getRealSize returns the full display in pixels for the current rotation, system bars
        // included, unlike the app-area size.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Point p = new Point();
        wm.getDefaultDisplay().getRealSize(p);
        return p.y;
    }

    /**
     * 获取系统 屏幕宽度
     */
    public static int getSystemScreenWith(Context context) {
        // Same real display size as getSystemScreenHeight, returning the horizontal extent for the
        // current rotation.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Point p = new Point();
        wm.getDefaultDisplay().getRealSize(p);
        return p.x;
    }

    /**
     * 获取系统 版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取多推广信息
     */
    public static ArrayList<TgBean> getTuiGuangConfig(Context context) {
        // Returns an empty list, never null, when no promotion marker entry exists.
        ArrayList<TgBean> array = new ArrayList<>();

        ZipFile zf = null;
        String pushInfo = "";
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            String sourceDir = ai.sourceDir;
            zf = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // As in getChannel, the data is encoded in the name of the first zip entry with
                // this prefix, not in its content.
                if (entryName.startsWith("META-INF/tuiguang")) {
                    pushInfo = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(pushInfo)) {
            return array;
        }

        Logger.log("pushInfo:" + pushInfo);

        // The entry name is split on "+" into segments, and each segment holding "-" is split into
        // exactly four non-empty fields: platform, channel, app id and app name. For
        // "META-INF/tuiguang+p-c-1-n" the first segment has no "-" and is skipped, and the second
        // gives one TgBean.
        String[] channelSplit = pushInfo.split("\\+");
        if (channelSplit != null && channelSplit.length > 0) {
            Logger.log("channelNum:" + channelSplit.length);
            for (String s : channelSplit) {
                if (!TextUtils.isEmpty(s) && s.contains("-")) {
                    Logger.log("channelInfo:" + s);
                    String[] singalSplit = s.split("-");
                    // Segments with more or fewer than four fields are skipped; String.split drops
                    // trailing empty pieces, so "p-c-1-" yields three fields and is also skipped.
                    if (singalSplit != null && singalSplit.length == 4) {
                        if (!TextUtils.isEmpty(singalSplit[0]) && !TextUtils.isEmpty(singalSplit[1])
                                && !TextUtils.isEmpty(singalSplit[2]) && !TextUtils.isEmpty(singalSplit[3])) {
                            Logger.log("channelDetail:" + singalSplit[0] + "*"
                                    + singalSplit[1] + "*" + singalSplit[2] + "*" + singalSplit[3]);
                            TgBean tgBean = new TgBean();
                            tgBean.setPlatform(singalSplit[0]);
                            tgBean.setChannelStr(singalSplit[1]);
                            tgBean.setAppId(singalSplit[2]);
                            tgBean.setAppName(singalSplit[3]);
                            array.add(tgBean);
                        }
                    }
                }
            }
        }
        return array;
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Returns "" when nobody is logged in or the stored id is empty, so the result is never
        // null.
        String useId = "";
        if (GlobalConfig.userLoginBean == null) {
            useId = "";
        } else {
            if (!TextUtils.isEmpty(GlobalConfig.userLoginBean.getId())) {
                useId = GlobalConfig.userLoginBean.getId();
            } else {
                useId = "";
            }
        }
        return useId;
    }

    /**
     * A UUID from DeviceUuidFactory, built with the application context from SdkManager so it does
     * not depend on any Activity; it is the last fallback of getDeviceId.
     */
    private static String getUuid() {
        String uuid = "";
        UUID deviceId = DeviceUuidFactory.getInstance(SdkManager.getApplicationContext()).getDeviceUuid();
        if (deviceId != null && !TextUtils.isEmpty(deviceId.toString())) {
            uuid = deviceId.toString();
            Logger.log("获取uuid成功：" + uuid);
        }
        return uuid;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // -1 marks that package info could not be read.
        int versionCode = -1;
        if (getPackageInfo(context) != null) {
            versionCode = getPackageInfo(context).versionCode;
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // "" marks that package info could not be read.
        String versionName = "";
        if (getPackageInfo(context) != null) {
            versionName = getPackageInfo(context).versionName;
        }
        return versionName;
    }

    /**
     * 是否存在指定App
     */
    public static boolean hasTheApp(Context context, String packageName) {
        // Collects every installed package name and checks for an exact, case-sensitive match,
        // unlike isAPPInstalled and isInstallApp, which ignore case.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 强制隐藏键盘
     */
    public static void hideKeyboardForce(Activity mActivity) {
        // 强制隐藏Android输入法窗口
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise the method does nothing.
        if (imm.isActive()) {
            // 获取当前焦点
            View view = mActivity.getCurrentFocus();
            if(view != null){
                if(view.getWindowToken() != null){
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
    }

    public static void installApk(Context context, File file) {
        // A missing file makes the method return without starting anything.
        if (!file.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".fileProvider", file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The APK MIME type routes the intent to the system package installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 判断是否有这个应用程序
     */
    public static boolean isAPPInstalled(Context context, String packageName){
        // Case-insensitive scan of installed package names, stopping at the first match.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for ( int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断APK文件是否存在
     */
    public static boolean isApkFileExit(String path) {
        // Only tests that something exists at the path; a directory would also pass.
        File apkFile = new File(path);
        return apkFile.exists();
    }

    /**
     * 防止短时间内的重复点击（距上次点击不少于500毫秒返回true）
     */
    public static boolean isFastClick() {
        // Returns true when at least 500 ms have passed since the previous call. The timestamp is
        // updated on every call, allowed or not, so calls at 1000, 1300 and 1900 ms return true,
        // false, true.
        long currentTime = System.currentTimeMillis();
        long timespan = currentTime - mLastClickTime;
        boolean isAllow = timespan >= mMinDelayTime;
        mLastClickTime = currentTime;
        return isAllow;
    }

    /**
     * 是否安装指定的 app
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // 是否安装 App(通过包名快捷判断)
        final PackageManager packageManager = context.getPackageManager();
        // Case-insensitive scan of installed package names, the same check as isAPPInstalled.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for ( int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断某时间戳是不是今天 秒
     * @param data 10 位  秒
     */
    public static boolean isNowDay(long data) {

        // The timestamp is in seconds; non-positive values are never today.
        if (data <= 0) {
            return false;
        }

        //时间戳单位精确到秒
        Date date1 = new Date(System.currentTimeMillis());
        // Both instants are formatted as calendar dates in the default time zone and compared as
        // text, so "today" follows the device's time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(date1);
        Date date2 = new Date(data * 1000);
        String compareDay = new SimpleDateFormat("yyyy-MM-dd").format(date2);
        return today.equals(compareDay);
    }

    /**
     * 判断某时间戳是不是今年 毫秒
     */
    public static boolean isNowYear(long data) {
        // Unlike isNowDay, this takes milliseconds; non-positive values return false.
        if (data <= 0) {
            return false;
        }

        //时间戳单位精确到毫秒
        Date date1 = new Date(System.currentTimeMillis());
        // Compares only the four-digit years in the default time zone.
        String today = new SimpleDateFormat("yyyy").format(date1);
        Date date2 = new Date(data);
        String compareDay = new SimpleDateFormat("yyyy").format(date2);
        return today.equals(compareDay);
    }

    /**
     * qq是否安装
     */
    public static boolean isQQClientAvailable(Context con) {
        // Returns true if either of the two listed client package names is installed.
        final PackageManager packageManager = con.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for ( int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断 是不是现在的页面
     * @param runningFragment 现在展示的页面
     * @param needShowFragment 需要展示的页面
     */
    public static boolean isRuningPage(BaseFragment runningFragment, BaseFragment needShowFragment) {
        // Only two KefuFragment instances count as the same page; every other pair returns false,
        // so the caller treats the page as new.
        if (runningFragment != null && needShowFragment != null) {
            if (runningFragment instanceof KefuFragment && needShowFragment instanceof KefuFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否竖屏
     */
    public static boolean isScreenPortrait() {
        // Both portrait variants count as portrait; any other stored orientation, including null,
        // is treated as landscape.
        if (GlobalConfig.screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || GlobalConfig.screenOrientation == ScreenOrientation.PORTRAIT) {
            return true;
        }
        return false;
    }

    /**
     * 加入群聊
     * @param key 群 key
     * @return true--成功打开  false--打开失败
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The group key is appended as-is to a fixed deep-link URI that an installed client must
        // handle.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
             // startActivity throws when no app handles the URI; the exception is caught and the
             // user gets a toast and false.
             context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            showToast(context, "未安装手Q或安装的版本不支持");
            return false;
        }
    }

    /**
     * 上拉加载完成
     */
    private static void loadComplete(final TwinklingRefreshLayout twinklingRefreshLayout) {
        // The 200 ms delay lets the load-more animation show briefly before it is finished on the
        // view's thread.
        twinklingRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                twinklingRefreshLayout.finishLoadmore();
            }
        }, 200);
    }

    /**
     * 加载图像 带 默认
     */
    public static void loadImgDefault(Context context, String path, ImageView imageView, int id) {
        // The same resource id serves as placeholder and error image, so a failed load still shows
        // the default.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context).load(path).error(id).placeholder(id).into(imageView);
        } else {
            // With no path and a non-positive id, the ImageView keeps whatever it showed before.
            if (id > 0) {
                imageView.setImageResource(id);
            }
        }
    }

    /**
     * 加载本地图片
     */
    public static void loadImgLocal(Context context, int id, ImageView imageView) {
        // Resource ids of zero or less are ignored, leaving the view unchanged.
        if (id > 0) {
            Glide.with(context).load(id).into(imageView);
        }
    }

    /**
     * 登陆 后续操作
     */
    public static void loginNext(Context context, UserLoginBean loginBean, String username, String password) {
        // 保存用户信息
        loginSuccess(loginBean, username, password);

        // loginSuccess has already stored loginBean in GlobalConfig, so realType is read from this
        // login's data; -1 covers a null bean.
        int realType;
        if (GlobalConfig.userLoginBean == null) {
            realType = -1;
        } else {
            realType = GlobalConfig.userLoginBean.getRealType();
        }
        boolean isJump = false;
        // realType 2 skips the real-name server check and continues at once; every other value
        // asks the server first through getRealNameWay.
        if (realType == 2) {
            isJump = true;
        }
        if (isJump) {
            loginNextOperate(context, loginBean.getAltaccount());
        } else {
            getRealNameWay(context, loginBean.getAltaccount());
        }
    }

    /**
     * 登陆 next 操作
     */
    public static void loginNextOperate(Context context, XiaoHaoBean.Item item) {
        // With no sub-account or one without a username, the sub-account selection page is shown;
        // otherwise login finishes with that account.
        if (item == null || TextUtils.isEmpty(item.getUsername())) {
            PageOperaIm.getInstance().showView(PageType.SELECT_XIAOHAO, false, null, null, 1);
        } else {
            loginXiaoHaoNext(context, item);
        }
    }

    /**
     * 登陆成功 保存用户数据
     */
    public static void loginSuccess(UserLoginBean loginBean, String username, String password) {
        // The bean counts as default only when its alt account has a username; a null bean is
        // stored as null without the flag being set.
        if (loginBean == null || loginBean.getAltaccount() == null || TextUtils.isEmpty(loginBean.getAltaccount().getUsername())) { // 不是默认小号
            if (loginBean != null) loginBean.setmIsDefault(false);
        } else { // 默认小号
            loginBean.setmIsDefault(true);
        }
        // 保存用户信息
        GlobalConfig.userLoginBean = loginBean;
        // 保存cpscode
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getCpsName()))
            GlobalConfig.CHANNEL_CODE = loginBean.getCpsName();
        // 保存登陆记录
        saveLoginRecord(username, password);
        // The bean is persisted after the in-memory copy and the login record are updated;
        // afterwards the IM login is started through TxImUtils.
        SharedPrefsStore.getInstance().saveLoginBean(loginBean);
        // 登陆腾讯IM
        TxImUtils.getInstance().loginIm(null);
    }

    /**
     * 选择 小号之后 登陆操作
     */
    public static void loginXiaoHaoNext(Context context, XiaoHaoBean.Item item) {
        // 回调登陆账户
        SdkManager.getInstance().loginCallBack(context, item);
        // 跳入游戏之前
        if (GlobalConfig.userLoginBean != null && GlobalConfig.userLoginBean.getNoticeStatus() == 1) {
            // The login is reported back through SdkManager first; then the notice page is shown
            // if noticeStatus is 1, otherwise the first page.
            PageOperaIm.getInstance().showView(PageType.NOTICE_PAGE, false, null, null, 3);
        } else {
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        }
    }

    /**
     * 是否为 手机号
     */
    public static boolean matchPhoneStr(String phone) {
        // Exactly 11 digits starting with 1: "13812345678" matches, "2381234567" and
        // "138123456789" do not.
        Pattern pattern = Pattern.compile("^1\\d{10}$");
        return pattern.matcher(phone).find();
    }

    /**
     * 是否为1到5个汉字
     */
    public static boolean matchStr(String str) {
        // One to five characters, all in the CJK range U+4E00 to U+9FA5; any Latin letter or digit
        // fails.
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5]{1,5}$");
        return p.matcher(str).find();
    }

    /**
     * 这个activity 是否需要忽略
     */
    public static boolean missTheActivity(Activity activity){
        // Null, PhotoViewActivity and VideoViewActivity are ignored; any other activity is not.
        if(activity == null){
            return true;
        }else {
            if(activity instanceof PhotoViewActivity){
                return true;
            }else if(activity instanceof VideoViewActivity){
                return true;
            }
            return false;
        }
    }

    /**
     * 是否进行上报
     */
    public static boolean needReport() {
        // Reporting is needed only when the stored user's realType is 1; with no user the value -1
        // means no report.
        boolean isReport = false;
        int realType;
        if (GlobalConfig.userLoginBean == null) {
            realType = -1;
        } else {
            realType = GlobalConfig.userLoginBean.getRealType();
        }
        if (realType == 1) {
            isReport = true;
        }
        return isReport;
    }

    /**
     * 打开其他 app
     */
    public static void openOtherApp(Context context, String packageName) {
        if(TextUtils.isEmpty(packageName))
            return;

        PackageManager packageManager = context.getPackageManager();
        // The launch intent is null when the package is not installed or has no launcher activity,
        // and then nothing happens.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 手机号 脱敏
     */
    public static String operatePhone(String phone) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only valid 11-digit numbers are masked, by keeping the first 3 and last 4 digits:
        // "13812345678" becomes "138****5678". Anything else is returned unchanged.
        if (matchPhoneStr(phone)) { //  手机号替换
            return phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            return phone;
        }
    }

    /**
     * 下拉刷新完成
     */
    private static void refreshComplete(final TwinklingRefreshLayout twinklingRefreshLayout) {
        // Same 200 ms delay as loadComplete, but ends the pull-to-refresh state.
        twinklingRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                twinklingRefreshLayout.finishRefreshing();
            }
        }, 200);
    }

    /**
     * 下拉刷新 上拉加载 状态操作
     */
    public static void refreshOperate(TwinklingRefreshLayout twinklingRefreshLayout, int page) {
        // Page 1 or lower means the list was refreshed from the top; higher pages mean more items
        // were appended, so the matching indicator is stopped.
        if (page <= 1) { // 下拉刷新
            refreshComplete(twinklingRefreshLayout);
        } else { // 加载更多
            loadComplete(twinklingRefreshLayout);
        }
    }

    /**
     * runtimeException 通用校验
     */
    public static void runtimeExceptionCommon(Context context, String appId, String appKey) {
        // Checked in order: null context, then a non-Activity context, then an empty app id or
        // key. The first failure throws a RuntimeException.
        if (context == null) {
            throw new RuntimeException("Context is null，( SdkManager.init(Context) 登陆上下文不能为null)");
        }

        if (!(context instanceof Activity)) {
            throw new RuntimeException("Context is not instanceof Activity(登陆需要在Activity中进行)");
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new RuntimeException("appId 和 gameId 不能为空");
        }
    }

    /**
     * 保存登陆记录
     */
    public static void saveLoginRecord(String username, String password) {
        // The last-used username and password are saved before the record list is updated.
        SharedPrefsStore.getInstance().saveLastLogin(username, password);
        ArrayList<AcountPsdBean> loginRecord = SharedPrefsStore.getInstance().getLoginRecord();
        boolean isContain = false;
        // 循环判断账户名是否存在
        if (loginRecord != null && loginRecord.size() > 0) {
            // Only the first entry with the same username is replaced in place, keeping its
            // position; later duplicates are left as they are.
            for (AcountPsdBean acountPsdBean : loginRecord) {
                if (acountPsdBean != null && acountPsdBean.getAcount()!=null && acountPsdBean.getAcount().equals(username)) {
                    isContain = true;
                    loginRecord.set(loginRecord.indexOf(acountPsdBean), new AcountPsdBean(username, password));
                    break;
                }
            }
        }
        if (isContain) { // 包含 换成这次的密码
            SharedPrefsStore.getInstance().saveLoginRecord(loginRecord);
        } else { // 不包含 保存
            // The stored list can be null on first use, so a new list is created before appending.
            if (loginRecord == null) {
                loginRecord = new ArrayList<>();
            }
            loginRecord.add(new AcountPsdBean(username, password));
            SharedPrefsStore.getInstance().saveLoginRecord(loginRecord);
        }
    }

    // 展示输入软键盘
    public static void showSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard to be shown even when no view has focus.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 展示短Toast
     */
    public static void showToast(Context context, String s) {
        // A null context is ignored instead of failing inside Toast.makeText.
        if(context == null){
            return;
        }

        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static float sp2px(Context context, float spVal) {
        // Uses scaledDensity, so the user's font-size setting changes the result; the float is
        // returned without rounding.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (spVal * scale);
    }

    /**
     *  启动游戏盒子 未安装则跳转下载
     */
    public static void startGameBox(Context context, StepBoxBean bean) {
        // Launches the box app when its package, GlobalConfig.PACKAGE_NAME, is installed;
        // otherwise it fetches a download link through getDownUrl.
        if (hasTheApp(context, GlobalConfig.PACKAGE_NAME)) {
            Intent intent = new Intent();
            String activityName;
            // 为空 默认启动页 进行启动
            if (bean == null || TextUtils.isEmpty(bean.getActivityName())) {
                // A fixed splash activity of the box app is started when no activity name is
                // given.
                activityName = "com.g07072.gamebox.mvp.activity.SplashActivity";
            } else {
                activityName = bean.getActivityName();
            }
            ComponentName cn = new ComponentName(GlobalConfig.PACKAGE_NAME, activityName);
            intent.setComponent(cn);
            // Only non-empty fields of the bean are added as extras, so the box app sees no key
            // for missing values.
            if (bean != null) { // 参数
                if (!TextUtils.isEmpty(bean.getStepInFlag())) {
                    intent.putExtra(ExtraKeys.EXTRA_KEY, bean.getStepInFlag());
                }
                if (!TextUtils.isEmpty(bean.getPara1())) {
                    intent.putExtra(ExtraKeys.EXTRA_PARAM_1, bean.getPara1());
                }
                if (!TextUtils.isEmpty(bean.getPara2())) {
                    intent.putExtra(ExtraKeys.EXTRA_PARAM_2, bean.getPara2());
                }
                if (!TextUtils.isEmpty(bean.getPara3())) {
                    intent.putExtra(ExtraKeys.EXTRA_PARAM_3, bean.getPara3());
                }
                if (!TextUtils.isEmpty(bean.getPackageName())) {
                    intent.putExtra(ExtraKeys.EXTRA_PACKAGE_NAME, bean.getPackageName());
                }
            }

            // NEW_TASK is needed because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } else {
            getDownUrl(context);
        }
    }

    public static void toQQ(Context context, String qq) {
        // The chat URI is opened only after one of the two client packages is found; otherwise a
        // toast is shown.
        if (isQQClientAvailable(context)) {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
        } else {
            showToast(context, "未安装手机QQ");
        }
    }

    /**
     * 打开微信
     */
    public static void toWeChat(Context context){
        // The launch intent is null when the app is absent, and startActivity then throws; the
        // catch makes that a silent no-op.
        try{
            // 未安装微信时会抛出异常
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 判断用户是否 vip
     */
    public static boolean userIsVip() {
        // 判断是否过期 如果不为空  那么就比较现在时间大小
        long vipTime;
        // Expiry times of zero or less, and a missing user, both mean no VIP.
        if (GlobalConfig.userLoginBean != null && GlobalConfig.userLoginBean.getVip_expiry_time() > 0) {
            vipTime = GlobalConfig.userLoginBean.getVip_expiry_time();
        } else {
            vipTime = 0;
        }
        boolean isVip;
        if (vipTime > 0) {
            // 是vip
            if (vipTime*1000 > System.currentTimeMillis()) {
                isVip = true;
            } else {
                isVip = false;
            }
        } else {
            isVip = false;
        }
        return isVip;
    }

}
