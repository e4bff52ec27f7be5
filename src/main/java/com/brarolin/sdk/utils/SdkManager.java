/*
 * Game-side SDK entry point: init wires up configuration, third-party channel reporting,
 * downloads, activity tracking and the shake-to-show floating view, and the game then drives
 * login, payment and role reporting through the singleton. Login starts with a forced-update
 * check, whose outcome leads to the login page (stepLogin); a successful login flows back through
 * loginCallBack, which notifies the game, reports the session online and starts a 5-minute
 * time-report loop on the static MyHandler. That loop can end the session itself through
 * loginOutWay when the server answers with a stop status. Almost all state lives in GlobalConfig
 * and static fields, so init must run before any other call.
 */
package com.brarolin.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.bean.NewGiftBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.bean.ShangBaoTimeBean;
import com.brarolin.sdk.bean.TgBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.interfaces.PermissionLister;
import com.brarolin.sdk.interfaces.RoleSetLister;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.RetrofitClient;
import com.brarolin.sdk.utils.floatview.HideIm;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.ShakeUtils;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.nohunxiao.DeviceUuidFactory;
import com.brarolin.sdk.utils.permissions.OnPermissionCallback;
import com.brarolin.sdk.utils.permissions.XXPermissions;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.brarolin.sdk.utils.tengxunim.otherpart.IUIKitCallBack;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKitListenerManager;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.JsonPrimitive;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager implements SdkApi {

    /**
     * Platform codes compared against TgBean.getPlatform() in tuiguangPart to pick which channel
     * SDK gets initialised.
     */
    public final static String DOUYIN = "dy";
    public final static String KUAISHOU = "ks";

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and the JVM's
     * class-initialisation lock keeps that to a single construction.
     */
    private static class SingletonHolder {
        private static final SdkManager INSTANCE = new SdkManager();
    }

    /**
     * Guard read by stepLogin so the automatic login page opens only once per process until
     * something resets it through setmHasIn(false).
     */
    private boolean mHasIn = false;

    /**
     * Stored by showLoginView; loginCallBack calls its success method and loginOutWay passes it
     * the last login result, so both need it set first.
     */
    public static LoginCallBack mLoginCallBack;
    /**
     * Last result handed to onLoginSuccess; loginOutWay passes it to onLoginOut and then nulls it,
     * so it is null before any login and after every logout.
     */
    public static LoginReturnBean mLoginReturnBean;
    public static PayCallLister mPayCallLister;
    /**
     * Single handler shared by every SdkManager reference; it carries the repeating play-time
     * report, and both login and logout clear its queue to stop that loop.
     */
    public static MyHandler mMyHandler;

    /**
     * Null until init runs, so getApplicationContext and everything reading it depend on init
     * being called first.
     */
    public static Context mApplicationContext;

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    public static final SdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first reaches getInstance, so
     * that thread must have a looper; the main thread does.
     */
    public SdkManager() {
        if (mMyHandler == null) {
            mMyHandler = new MyHandler();
        }
    }

    /**
     * Sets mApplicationContext first because the base-URL lookup, version, channel and screen-size
     * reads below all use it; the game must call this once from its Application before login, pay
     * or role calls.
     */
    public static void init(Application context, ScreenOrientation orientation, String gameId, String gameKey) {
        mApplicationContext = context.getApplicationContext();
        // 后端地址取自字符串资源 sdk_base_url（指向本机的 SDK 服务）
        ApiConfig.setBaseUrl(MResourceUtils.getString(mApplicationContext, "sdk_base_url"));
        UMUtils.initUm(context);
        GlobalConfig.gameVersion = CommUtils.getVersionName(mApplicationContext);
        // Later requests read gameId and gameKey from GlobalConfig.
        GlobalConfig.gameId = gameId;
        GlobalConfig.gameKey = gameKey;
        // An empty channel from the package leaves GlobalConfig.CHANNEL_CODE at whatever default
        // it already holds.
        String channel = CommUtils.getChannel(mApplicationContext);
        if (!TextUtils.isEmpty(channel)) {
            GlobalConfig.CHANNEL_CODE = channel;
        }
        GlobalConfig.screenOrientation = orientation;

        // Screen size is captured once here and not refreshed on rotation.
        GlobalConfig.screenWidth = CommUtils.getSystemScreenWith(mApplicationContext);
        GlobalConfig.screenHeight = CommUtils.getSystemScreenHeight(mApplicationContext);

        //各自对应渠道SDK初始化步骤  传渠道号才能执行
        tuiguangPart(channel);
        // Placed after the channel step and before the messaging setup that follows it.
        SharedPrefsStore.getInstance().init();
        //腾讯通讯初始化
        TxImUtils.getInstance().initIm(mApplicationContext);
        //设置聊天回调点击事件
        TUIKitListenerManager.getInstance().addChatListener(new ChatMessageListener());
        //初始化下载参数
        try {
            // Download setup sits in its own try so a failure here, such as an unavailable
            // external storage path, only prints a trace and the lifecycle and shake registration
            // below still run.
            OkGo.getInstance().init(context);

            //下载保存路径
            OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/");
            // Caps the download pool at three core threads, so at most three downloads progress at
            // once unless the pool grows beyond its core size.
            OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
            //恢复未完成的下载
            OkDownload.restore(DownloadManager.getInstance().getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //注册activity生命周期监听
        context.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        //注册摇晃监听
        ShakeUtils.getInstance().setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // Shaking does nothing before login or after logout; with a login it shows the
                // floating view only when GlobalConfig.shakeEnabled is set.
                if (GlobalConfig.userLoginBean == null || !GlobalConfig.loggedIn) {
                    return;
                }
                if (GlobalConfig.shakeEnabled) {
                    SmallViewIm.getInstance().show();
                }
            }
        });

    }

    /**
     * Registered on the Application in init, so it fires for every activity; started/stopped move
     * the overlays, and resumed/paused also switch the shake detector on and off.
     */
    public static Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks =new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            SdkManager.getInstance().onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            SdkManager.getInstance().onActivityResumed(activity);
            ShakeUtils.getInstance().onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            SdkManager.getInstance().onActivityPaused(activity);
            ShakeUtils.getInstance().onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            SdkManager.getInstance().onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    /**
     * Checks the id/key configuration, keeps the callback for loginCallBack, then starts the
     * update check; the login page itself opens later from getUploadInfo through stepLogin.
     */
    @Override
    public void showLoginView(Context context, LoginCallBack loginCallBack) {
        CommUtils.runtimeExceptionCommon(context, GlobalConfig.gameId, GlobalConfig.gameKey);
        this.mLoginCallBack = loginCallBack;
        getUploadInfo(context);
    }

    /**
     * 渠道步骤
     **/

    private static void tuiguangPart(String channelCodeParam) {
        // Runs at most one channel SDK init: it scans the bundled config for the first entry whose
        // channelStr equals the channel and returns on that match even if its platform is null or
        // neither code, so later entries with the same channel are ignored.
        ArrayList<TgBean> tuiGuangConfig = CommUtils.getTuiGuangConfig(mApplicationContext);
        if (tuiGuangConfig == null || tuiGuangConfig.size() <= 0) {
            return;
        }
        // An empty argument falls back to reading the channel again; if that is still empty, or
        // the config list is null or empty, no channel SDK is started.
        String channelCode = channelCodeParam;
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = CommUtils.getChannel(mApplicationContext);
        }
        if (TextUtils.isEmpty(channelCode)) {
            return;
        }
        for (TgBean tgBean : tuiGuangConfig) {
            if (tgBean != null && tgBean.getChannelStr() != null) {
                if (channelCode.equals(tgBean.getChannelStr())) {
                    if (tgBean.getPlatform() != null) {
                        if (tgBean.getPlatform().equals(DOUYIN)) {
                            ThirdSdkReport.dyInit(mApplicationContext, channelCode, tgBean.getAppId());
                        } else if (tgBean.getPlatform().equals(KUAISHOU)) {
                            ThirdSdkReport.ksInit(mApplicationContext, channelCode, tgBean.getAppId(), tgBean.getAppName());
                            // For the KUAISHOU platform the activation event is sent straight
                            // after its init, on every call to init.
                            ThirdSdkReport.ksActive();
                        }
                    }
                    return;
                }
            }
        }
    }


    /**
     * 权限步骤
     */

    NormalDialog mNormalDialog;
    /**
     * mNormalDialog is one fragment shared by both permission prompts, each call replacing its
     * listener and arguments; device-id failure has its own dialog so the two can be shown
     * independently.
     */
    NormalDialog mDeviceInfoDialog;

    /**
     * Asks for phone-state and both storage permissions together; if all three are already granted
     * the listener succeeds at once, otherwise the explanation dialog comes first and the system
     * request only happens after the user taps its confirm button.
     */
    public void stepInNeedPermission(Context context, final PermissionLister permissionLister) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean granted = XXPermissions.isGranted(context, permissionList);
        if (!granted) {
            permissionDialogShow(context, permissionList, permissionLister);
        }else {
            permissionLister.permissionSuccess();
        }
    }

    /**
     * Cancel only dismisses, leaving permissionLister without any callback; confirm dismisses and
     * starts the real request. The context is cast to Activity, so callers must pass an activity.
     */
    private void permissionDialogShow(final Context context, final List<String> permissionList, final PermissionLister permissionLister) {
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }

            @Override
            public void sure() {
                mNormalDialog.dismiss();
                permissionRequest(context, permissionList, permissionLister);
            }
        });
        StringBuilder centerBuilder=new StringBuilder();
        centerBuilder.append("为确保正常游戏，游戏将申请以下个权限：\n" +
                "1.设备信息权限\n" +
                "2.存储权限");
        mNormalDialog.setArguments(NormalDialog.getBundle("温馨提示", centerBuilder.toString(), "", "一键获取", false, false));
        // The isAdded check stops the shared fragment from being added twice, and
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        if (!mNormalDialog.isAdded()) {
            ((Activity) context).getFragmentManager().beginTransaction().add(mNormalDialog, "permissionDialogShow").commitAllowingStateLoss();
        }
    }

    /**
     * permissionSuccess fires only when every requested permission is granted; a partial grant
     * leaves onGranted silent and the denied ones arrive in onDenied for a second prompt.
     */
    final void permissionRequest(final Context context, final List<String> permissionList, final PermissionLister permissionLister) {
        XXPermissions.with(context).permission(permissionList)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            permissionLister.permissionSuccess();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial with an empty permission list is ignored, so no follow-up
                        // dialog appears.
                        if (permissions == null || permissions.size() <= 0) {
                            return;
                        }
                        aginPermissionShow(context, permissions, never, permissionLister);
                    }
                });

    }

    /**
     * Second prompt after a denial: when the denial is permanent (isNever) confirm opens the
     * settings page and leaves the dialog up, otherwise it dismisses and requests the denied
     * permissions again, which can loop until the user grants them or cancels.
     */
    final void aginPermissionShow(final Context context, final List<String> permissionList, final boolean isNever, final PermissionLister permissionLister) {
        if (mNormalDialog == null) {
            mNormalDialog = new NormalDialog();
        }
        mNormalDialog.setLister(new NormalDialog.BtnLister() {
            @Override
            public void cancle() {
                mNormalDialog.dismiss();
            }

            @Override
            public void sure() {
                if (isNever) {
                    XXPermissions.startPermissionActivity(context, permissionList);
                }else {
                    mNormalDialog.dismiss();
                    permissionRequest(context, permissionList, permissionLister);
                }
            }
        });
        StringBuilder centerBuilder=new StringBuilder();
        centerBuilder.append("以下权限未获得授权，严重影响游戏体验，无法进入游戏,请在设置里开启对应权限\n");
        // Only phone-state and write-storage get a bullet; for example a denied list of
        // READ_PHONE_STATE and READ_EXTERNAL_STORAGE yields just the "设备信息权限" line.
        for (int i = 0; i < permissionList.size(); i++) {
            String permission = permissionList.get(i);
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                centerBuilder.append("\n" + "· 设备信息权限");
            }
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                centerBuilder.append("\n" + "· 存储权限");
            }
        }
        mNormalDialog.setArguments(NormalDialog.getBundle("温馨提示", centerBuilder.toString(), "", "去授权", false, false));
        if (!mNormalDialog.isAdded()) {
            ((Activity) context).getFragmentManager().beginTransaction().add(mNormalDialog, "aginPermissionShow").commitAllowingStateLoss();
        }
    }


    /**
     * 设备信息
     */

    public void getDeviceId(final Context context) {
        // Both branches end in getDeviceIdNext, which supplies a UUID fallback when no id was
        // obtained.
        Logger.info("开始获取oaid");
        // Above API 28 the id comes from the MDID SDK asynchronously and is stored in
        // GlobalConfig.oaid; at 28 and below the IMEI is read synchronously into
        // GlobalConfig.imei.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // The id arrives in a listener, so the follow-up step is posted through MainHandler,
            // as getDeviceIdNext may add a dialog fragment.
            MdidSdkHelper.InitSdk(context, true, new MyIdentifierListener(new MyIdentifierListener.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(@com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull String oaid, boolean isSupported) {
                    GlobalConfig.oaid = oaid;
                    Logger.info("获取oaid成功：" + oaid);
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            getDeviceIdNext(context);
                        }
                    });
                }
            }));
        }else {
            //判断sdk版本如果在28及以下，用imei获取
            try {
                // Without the phone-state permission getDeviceId throws a SecurityException; the
                // catch swallows it and getDeviceIdNext still runs so the UUID fallback can apply.
                TelephonyManager mTm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = mTm.getDeviceId();
                GlobalConfig.imei = deviceId;
                Logger.info("获取imei成功：" + GlobalConfig.imei);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getDeviceIdNext(context);
        }
    }


    /**
     * Does nothing when CommUtils.getDeviceId already returns a value; otherwise the generated
     * UUID string is written to both oaid and imei, and only when no UUID is available does the
     * blocking device-info dialog appear.
     */
    final void getDeviceIdNext(final Context context) {
        if (TextUtils.isEmpty(CommUtils.getDeviceId())) {
            UUID deviceUuid = DeviceUuidFactory.getInstance(context).getDeviceUuid();
            if (deviceUuid!=null&&!TextUtils.isEmpty(deviceUuid.toString())) {
                GlobalConfig.oaid=deviceUuid.toString();
                GlobalConfig.imei=deviceUuid.toString();
                Logger.info("获取uuid成功：" + GlobalConfig.imei);
            }else {
                deviceInfoDialogShow(context);
            }
        }
    }

    /**
     * Shown only for a non-null Activity context; its confirm button finishes that activity and
     * ends the process with System.exit(0), while cancel merely dismisses and leaves the id empty.
     */
    public void deviceInfoDialogShow(final Context context) {
        if (context != null && context instanceof Activity) {
            if (mDeviceInfoDialog == null) {
                mDeviceInfoDialog = new NormalDialog();
            }
            mDeviceInfoDialog.setLister(new NormalDialog.BtnLister() {
                @Override
                public void cancle() {
                    mDeviceInfoDialog.dismiss();
                }

                @Override
                public void sure() {
                    mDeviceInfoDialog.dismiss();
                    ((Activity) context).finish();
                    System.exit(0);
                }
            });
            String centerTxt = "获取设备信息失败，请重试";
            mDeviceInfoDialog.setArguments(NormalDialog.getBundleCenter("温馨提示", centerTxt, "", "退出游戏",false,false));
            if (!mDeviceInfoDialog.isAdded()) {
                ((Activity) context).getFragmentManager().beginTransaction().add(mDeviceInfoDialog, "deviceInfoDialogShow").commitAllowingStateLoss();
            }
        }
    }



    /**
     * 登陆步骤
     */

    public boolean ismHasIn() {
        return mHasIn;
    }

    public void setmHasIn(boolean mHasIn) {
        this.mHasIn = mHasIn;
    }

    /**
     * Reached from every outcome of the update check except a required update; sets mHasIn on the
     * first call so repeated checks do not stack further login pages.
     */
    public void stepLogin(){
        Logger.info("获取更新下一步，登陆");
        FloatBean floatBean=new FloatBean();
        if (!ismHasIn()) {
            Logger.info("展示登陆");
            floatBean.setmAutiLogin(true);
            setmHasIn(true);
            PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT, false, floatBean,null,3);
        }
    }

    /**
     * Sends the game key, channel id and platform to the update endpoint; any result other than a
     * successful response with status 1 or 2 proceeds to login, including a null body, a non-200
     * code, a thrown exception and a network error.
     */
    public void getUploadInfo(Context context) {

        TreeMap<String, String> bodyMap = new TreeMap<>();
        // init stores the gameKey argument in GlobalConfig.gameKey, so the "gameId" field here
        // carries that key.
        bodyMap.put("gameId", GlobalConfig.gameKey);
        bodyMap.put("cpsName", CommUtils.getChannelId());
        bodyMap.put("deviceType", "Android");

        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).checkForceUpdate(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonBean<UpdateInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull JsonBean<UpdateInfoBean> bean) {
                        try {
                            if (bean != null) {
                                if (bean.getCode() == 200 && bean.getData() != null) {
                                    Logger.info("获取游戏更新成功");
                                    // Example: status 1 or 2 opens the update page and login is
                                    // not started from here; status 0 or any other value goes
                                    // straight to stepLogin.
                                    if (bean.getData().getStatus()==1 || bean.getData().getStatus()==2) {
                                        FloatBean floatBean=new FloatBean();
                                        floatBean.setUpdateBean(bean.getData());
                                        PageOperaIm.getInstance().showView(PageType.UPDATE_PAGE,false, floatBean,null,3);
                                    }else {
                                        stepLogin();
                                    }

                                } else {
                                    stepLogin();
                                }
                            } else {
                                stepLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stepLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stepLogin();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Runs after the user picks an account: builds the result from the chosen item (fields left
     * unset when item is null), marks the session as logged in, notifies the game, then starts
     * online reporting, the play-time loop and the gift check.
     */
    public void loginCallBack(Context context, XiaoHaoBean.Item item) {
        if (mLoginCallBack == null) {
            CommUtils.showToast(context, "获取回调接口失败");
            return;
        }
        LoginReturnBean loginReturnBean = new LoginReturnBean();
        if (item != null) {
            loginReturnBean.setLogin_time(item.getLogin_time());
            loginReturnBean.setSign(item.getSign());
            loginReturnBean.setUsername(item.getUsername());
        }
        // loggedIn and selectedItem are both set before onLoginSuccess, so showPay or setGameRole
        // called from inside that callback see the new login state.
        GlobalConfig.loggedIn = true;
        UMUtils.loginMaiDian(context, GlobalConfig.userLoginBean == null ? "" : GlobalConfig.userLoginBean.getUsername(), CommUtils.getDeviceId(), CommUtils.getChannelId());
        GlobalConfig.selectedItem = item;
        mLoginReturnBean=loginReturnBean;
        mLoginCallBack.onLoginSuccess(loginReturnBean);
        // The online report only goes out when CommUtils.needReport() is true; loginOutWay applies
        // the same check to the offline report.
        if (CommUtils.needReport()) {
            shangXian();
        }
        if (mMyHandler == null) {
            mMyHandler = new MyHandler();
        }
        // Clearing the queue first keeps one report loop alive when login happens again; the
        // immediate message makes MyHandler send the first time report at once and then reschedule
        // itself.
        mMyHandler.removeCallbacksAndMessages(null);
        // altAccount is the chosen item's username, or an empty string when no item or username
        // was given.
        String altAccount = loginReturnBean != null && !TextUtils.isEmpty(loginReturnBean.getUsername()) ? loginReturnBean.getUsername() : "";
        Message message = Message.obtain();
        message.what = 1;
        message.obj = altAccount;
        mMyHandler.sendMessage(message);
        checkNewGift();
    }

    @Override
    public void loginOut() {
        loginOut(false);
    }

    @Override
    public void loginOut(boolean isHasLogined) {
        loginOutWay(0,isHasLogined);
    }

    /**
     * Shared logout: type 0 comes from the public loginOut calls, while shangBaoTime passes 1 or 2
     * from the server's status. The offline report is queued before GlobalConfig's login fields
     * are cleared, and the game's onLoginOut receives the type together with the previous result.
     */
    public void loginOutWay(int type, boolean isHasLogined) {
        TxImUtils.getInstance().logOutIm(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        if (CommUtils.needReport()) {
            xiaXian();
        }
        GlobalConfig.loggedIn = false;
        GlobalConfig.userLoginBean = null;
        GlobalConfig.selectedItem = null;
        FloatBean floatBean=new FloatBean();
        // The login page receives the logout type in para3 and the auto-login flag, so it can tell
        // a user logout from a forced one.
        floatBean.setPara3(type);
        floatBean.setmAutiLogin(isHasLogined);
        PageOperaIm.getInstance().showView(PageType.ACCOUNT_LOGIN_FLOAT,false, floatBean,null,3);
        SmallViewIm.getInstance().hide();
        if (mLoginCallBack != null) {
            // mLoginReturnBean is passed before being cleared, so the game sees which login ended;
            // it is null if no login had completed.
            mLoginCallBack.onLoginOut(mLoginReturnBean, type);
        }
        mLoginReturnBean = null;
        // The channel code reverts to the packaged channel, or to "cps001" when the package has
        // none.
        GlobalConfig.CHANNEL_CODE = !TextUtils.isEmpty(CommUtils.getChannel(getApplicationContext())) ? CommUtils.getChannel(getApplicationContext()) : "cps001";
        if (mMyHandler != null) {
            // Stops the play-time loop so no further reports go out for the old session.
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 支付
     */

    @Override
    public void showPay(Context context, String roleId, String serverId, String productName, String productDesc, String price, String attach, PayCallLister payCallLister) {
        // Refuses to open payment unless login is complete, an account item with a username is
        // selected and a user id is available; in that case only a toast is shown and
        // payCallLister is not stored.
        if (!GlobalConfig.loggedIn || GlobalConfig.userLoginBean==null
                || GlobalConfig.selectedItem == null || TextUtils.isEmpty(GlobalConfig.selectedItem.getUsername()) || TextUtils.isEmpty(CommUtils.getUserId())) {
            CommUtils.showToast(context, "获取登录信息失败，请检查是否登陆");
            return;
        }
        mPayCallLister = payCallLister;
        FloatBean.PayBean payBean=new FloatBean.PayBean();
        payBean.setUserId(CommUtils.getUserId());
        payBean.setAltAccount(GlobalConfig.selectedItem.getUsername());

        payBean.setRoleId(roleId);
        payBean.setServerId(serverId);
        payBean.setProductName(productName);
        payBean.setProductDesc(productDesc);
        // The price string is passed on unparsed as the original price.
        payBean.setOriginalPrice(price);
        payBean.setAttach(attach);

        FloatBean floatBean=new FloatBean();
        floatBean.setPayBean(payBean);
        PageOperaIm.getInstance().showView(PageType.PAY_PAGE,false, floatBean,null,4);
    }



    /**
     * 防沉迷
     */

    @Override
    public void setGameRole(final Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String ext, final RoleSetLister roleSetLister) {
        // Builds the role JSON, encrypts it with AesUtils and posts it; the listener is optional,
        // a 200 code means success, and any other code, a null body or a network error means
        // failure.
        if(GlobalConfig.userLoginBean == null || !GlobalConfig.loggedIn){
            CommUtils.showToast(context,"您还未登陆，请先登陆");
            return;
        }
        JSONObject jsonObject = new JSONObject();

        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {

            jsonObject.put("userId", userId);
            jsonObject.put("gameId", GlobalConfig.gameKey);

            jsonObject.put("roleId", roleId);
            jsonObject.put("roleName", roleName);
            jsonObject.put("roleLevel", roleLevel);

            jsonObject.put("zoneId", zoneId);
            jsonObject.put("zoneName", zoneName);
            // ext is left out of the payload entirely when empty, rather than sent as an empty
            // string.
            if (!TextUtils.isEmpty(ext)) {
                jsonObject.put("ext", ext);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        String encryptedBody = AesUtils.getInstance().encrypt(jsonString);

        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).setRole(encryptedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {

                            // The empty anonymous subclass keeps the NoBean type argument in its
                            // generic superclass, where it can be read by reflection at runtime.
                            // If parsing throws, neither listener method is called.
                            JsonBean<NoBean> bean = new ParserUtils<NoBean>() {}.parse(response);
                            if (bean != null) {
                                if (bean.getCode() == 200 ) {
                                    if (roleSetLister!=null) {
                                        roleSetLister.setRoleSuccess();
                                    }
                                } else {
                                    if (roleSetLister!=null) {
                                        roleSetLister.setRoleFail();
                                    }
                                }
                            } else {
                                if (roleSetLister!=null) {
                                    roleSetLister.setRoleFail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (roleSetLister!=null) {
                            roleSetLister.setRoleFail();
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * 防沉迷上报
     */

    private void shangXian() {

        // Online anti-addiction report sent from loginCallBack; the userType field is fixed to
        // "0", and its result only reaches the debug log, never the game.
        JSONObject jsonObject = new JSONObject();

        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {

            jsonObject.put("userId", userId);
            jsonObject.put("gameId", GlobalConfig.gameKey);
            jsonObject.put("userType", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        String encryptedBody = AesUtils.getInstance().encrypt(jsonString);

        // Same payload shape as xiaXian; only the endpoint differs.
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).loginRealName(encryptedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {

                            JsonBean<NoBean> bean = new ParserUtils<NoBean>() {}.parse(response);
                            if (bean!=null) {
                                if (bean.getCode()==200) {
                                    Logger.debug("防沉迷上报上线成功");
                                }else if(!TextUtils.isEmpty(bean.getMsg())){
                                    Logger.debug("防沉迷上报上线失败：（"+bean.getMsg()+"）");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.debug("防沉迷上报上线成功Exception");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("防沉迷上报上线成功onError");
                        if (e!=null) {
                            Logger.debug(e.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Offline counterpart of shangXian, sent from loginOutWay with the same userId, gameId and
     * userType fields; its outcome is only logged.
     */
    private void xiaXian() {

        JSONObject jsonObject = new JSONObject();

        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {

            jsonObject.put("userId", userId);
            jsonObject.put("gameId", GlobalConfig.gameKey);
            jsonObject.put("userType", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonString = jsonObject.toString();
        String encryptedBody = AesUtils.getInstance().encrypt(jsonString);

        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).logoutRealName(encryptedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {

                            JsonBean<NoBean> bean = new ParserUtils<NoBean>() {}.parse(response);
                            if (bean!=null) {
                                if (bean.getCode()==200) {
                                    Logger.debug("防沉迷上报下线成功");
                                }else if(!TextUtils.isEmpty(bean.getMsg())){
                                    Logger.debug("防沉迷上报下线失败：（"+bean.getMsg()+"）");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.debug("防沉迷上报下线成功Exception");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("防沉迷上报下线成功onError");
                        if (e!=null) {
                            Logger.debug(e.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * Play-time report for the chosen account, sent by MyHandler every five minutes. A response
     * with status 0 forces logout type 1, status 2 forces type 2, and any other status or an error
     * leaves the session running.
     */
    private void shangBaoTime(String altAccount){

        JSONObject jsonObject = new JSONObject();

        String userId = "";
        if (!TextUtils.isEmpty(CommUtils.getUserId())) {
            userId = CommUtils.getUserId();
        }
        try {

            jsonObject.put("userId", userId);
            jsonObject.put("gameId", GlobalConfig.gameKey);
            jsonObject.put("altAccount", altAccount==null?"":altAccount);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonString = jsonObject.toString();
        String encryptedBody = AesUtils.getInstance().encrypt(jsonString);

        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).setRealNameTime(encryptedBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonPrimitive>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(JsonPrimitive response) {
                        try {
                            JsonBean< ShangBaoTimeBean> bean = new ParserUtils<ShangBaoTimeBean>() {}.parse(response);
                            if (bean!=null) {
                                if (bean.getCode()==200) {
                                    Logger.debug("防沉迷上报时间成功");
                                    if (bean.getData()!=null) {
                                        if (bean.getData().getStatus()==0) {
                                            // Both forced-logout branches also clear the handler,
                                            // so the report already queued for the next interval
                                            // never runs.
                                            loginOutWay(1,false);
                                            clearTimeShangBao();
                                        }else if (bean.getData().getStatus()==2) {
                                            loginOutWay(2,false);
                                            clearTimeShangBao();
                                        }

                                    }
                                }else if(!TextUtils.isEmpty(bean.getMsg())){
                                    Logger.debug("防沉迷上报时间失败：（"+bean.getMsg()+"）");
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.debug("防沉迷上报时间成功Exception");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("防沉迷上报时间成功onError");
                        if (e!=null) {
                            Logger.debug(e.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Each message sends one time report and queues the next one for the same account 5 * 60 *
     * 1000 = 300000 ms later, so the loop runs until loginOutWay, loginCallBack or
     * clearTimeShangBao empties the queue.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not checked; every message is treated as a report carrying the account
            // string in obj.
            String altAccount = (String) msg.obj;

            shangBaoTime(altAccount);

            Message message = Message.obtain();
            message.what = 1;
            message.obj = altAccount;
            mMyHandler.sendMessageDelayed(message, 5* 60 * 1000);
        }
    }




    /**
     * Stops the reporting loop by removing every pending message on the shared handler.
     */
    public void clearTimeShangBao(){
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
    }




    /**
     * Forwards each activity's resume and pause to both channel reporting SDKs, whichever one
     * tuiguangPart initialised.
     */
    public void onActivityResumed(Activity activity){
        ThirdSdkReport.onResume(activity);
        ThirdSdkReport.ksOnResume(activity);
    }

    public void onActivityPaused(Activity activity){
        ThirdSdkReport.onPause(activity);
        ThirdSdkReport.ksOnPause(activity);
    }

    /**
     * Attaches the page, hide and floating-view overlays to each newly started activity, skipping
     * null activities, those excluded by CommUtils.missTheActivity, and everything in debugMode.
     * On a normal switch Android starts the new activity before stopping the old one, so attach to
     * the new one happens before detach from the old.
     */
    public void onActivityStarted(Activity activity){
        if (activity==null) {
            return;
        }
        if (CommUtils.missTheActivity(activity)) {
            return;
        }
        if (GlobalConfig.debugMode) {
            return;
        }
        PageOperaIm.getInstance().attach(activity);
        HideIm.getInstance().attach(activity);
        SmallViewIm.getInstance().attach(activity);
    }

    /**
     * Mirror of onActivityStarted with the same skip rules, so an activity that was never attached
     * is never detached.
     */
    public void onActivityStopped(Activity activity){
        if (activity==null) {
            return;
        }
        if (CommUtils.missTheActivity(activity)) {
            return;
        }
        if (GlobalConfig.debugMode) {
            return;
        }
        PageOperaIm.getInstance().detach(activity);
        HideIm.getInstance().detach(activity);
        SmallViewIm.getInstance().detach(activity);
    }



    /**
     * 新手礼包
     */
    private void checkNewGift(){
        {
            // Called at the end of loginCallBack; a 200 reply with status 1 shows the new-gift
            // marker on the floating view, and every other outcome only writes to the debug log.
            TreeMap<String, String> map  = new TreeMap<>();
            map.put("userId", CommUtils.getUserId());
            map.put("gameId", GlobalConfig.gameKey);
            RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).getNewGiftTips(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonBean<NewGiftBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(JsonBean<NewGiftBean> bean) {
                            try {
                                if (bean != null && bean.getCode() == 200) {
                                    Logger.debug("检查新礼包成功");
                                    if (bean.getData()!=null && bean.getData().getStatus()==1) {
                                        SmallViewIm.getInstance().showNewGift();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.debug("检查新礼包成功Exception");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.debug("检查新礼包成功onError");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

}
