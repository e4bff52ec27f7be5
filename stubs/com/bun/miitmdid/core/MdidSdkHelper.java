// A stand-in for the MSA device-id SDK: answers through the listener with this device's Settings.Secure.ANDROID_ID as the id.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    /** 返回 0 表示拿到了 id，-1 表示本机没有 */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean isSupport = !TextUtils.isEmpty(id);
        if (isLogOn) Log.d("MdidSdkHelper", "InitSdk id=" + id);
        listener.OnSupport(isSupport, isSupport ? new IdSupplier() {
            @Override
            public String getOAID() {
                return id;
            }
        } : null);
        return isSupport ? 0 : -1;
    }
}
