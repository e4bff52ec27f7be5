// A stand-in for the ad-attribution SDK's agent (second ad network): the service can't be reached here, so it logs what it is given.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";

    public static void init(TurboConfig config) {
        Log.i(TAG, "init " + config);
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive");
    }

    public static void onRegister() {
        Log.i(TAG, "onRegister");
    }

    public static void onOrderSubmit(double money) {
        Log.i(TAG, "onOrderSubmit " + money);
    }

    public static void onOrderPayed(double money) {
        Log.i(TAG, "onOrderPayed " + money);
    }

    public static void onPay(double money) {
        Log.i(TAG, "onPay " + money);
    }

    public static void onPagePause(Activity activity) {
        Log.i(TAG, "onPagePause " + activity);
    }

    public static void onPageResume(Activity activity) {
        Log.i(TAG, "onPageResume " + activity);
    }
}
