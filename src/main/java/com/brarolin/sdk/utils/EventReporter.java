/*
 * Sends one named event, with device identifiers and an optional amount, to the report endpoint.
 * report checks that GlobalConfig holds the identifier the current OS level needs. sendEvent then
 * builds a JSON payload, encrypts its text with AesUtils and posts it through RetrofitClient. The
 * request runs on an IO thread, and ResponseObserver receives the reply on the main thread.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Event names that callers pass as the event argument of report.
     */
    public static String eventActive="active";
    public static String eventRegister="register";
    public static String eventPay="pay";

    /**
     * On SDK_INT 29 and above the event needs GlobalConfig.oaid; below that it needs
     * GlobalConfig.imei. Without the required value nothing is sent.
     */
    public static void report(Context context,String event,String money){
        if (context==null){
            return;
        }
        if (Build.VERSION.SDK_INT > 28) {
            if (TextUtils.isEmpty(GlobalConfig.oaid)) {
                return;
            }
            sendEvent(context,event,money);
        } else {
            if (TextUtils.isEmpty(GlobalConfig.imei)) {
                return;
            }
            sendEvent(context,event,money);
        }
    }

    private static void sendEvent(Context context, String event,String money) {
        // An empty event name ends the call before any request is built.
        if (TextUtils.isEmpty(event)){
            return;
        }
        JSONObject args = new JSONObject();
        try {
            args.put("event", event);
            args.put("cpsName", CommUtils.getChannelId());
            args.put("gameId", GlobalConfig.gameKey);
            args.put("imei", GlobalConfig.imei == null ? "" : GlobalConfig.imei);
            args.put("oaid", GlobalConfig.oaid == null ? "" : GlobalConfig.oaid);
            args.put("androidId", CommUtils.getAndroidId(context));
            args.put("money", money==null?"":money);
            args.put("deviceType", "Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call is asynchronous: report returns before the request finishes, and no result
        // comes back to its caller.
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl()).reportData(AesUtils.getInstance().encrypt(args.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver());

    }
}
