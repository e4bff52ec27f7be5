/*
 * Gets the device's OAID through MdidSdkHelper and passes it to an AppIdsUpdater. getDeviceIds
 * starts the SDK with this object as its callback, and the result comes back through OnSupport.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MyIdentifierListener implements IIdentifierListener {

    private AppIdsUpdater listener;

    public MyIdentifierListener(AppIdsUpdater listener) {
        this.listener = listener;
    }

    private int initMdidSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // The OAID stays empty when the device is unsupported or no supplier is given, so the
        // updater is still called in those cases.
        String oaid = "";
        if (supplier != null && isSupport) {
            oaid = supplier.getOAID();
        }

        if (listener != null)
            listener.OnIdsAvalid(oaid, isSupport);
    }

    public void getDeviceIds(Context cxt) {
        int errCode = initMdidSdk(cxt);
        Log.d(getClass().getSimpleName(), "return value: " + errCode);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String oaid, boolean isSupport);
    }
}
