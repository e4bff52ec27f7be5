// A stand-in for the UnionPay payment SDK (billing): no payment can be made here, so the payment page just closes
// unpaid; as after the real page, the pay screen is told on the "YINLIAN_PAY_RESULT" bus tag and asks the server,
// which finds the order unpaid.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brarolin.sdk.bean.BusBean;

import org.simple.eventbus.EventBus;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "startPay mode=" + mode + " order=" + orderInfo + ": not paid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BusBean(), "YINLIAN_PAY_RESULT");
            }
        });
    }
}
