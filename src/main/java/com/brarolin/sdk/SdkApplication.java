package com.brarolin.sdk;

import android.app.Application;

import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;

public class SdkApplication extends Application {

    @Override
    public void onCreate() {
        initSdk();
    }

    /**
     * Runs from onCreate: it calls super.onCreate() and starts the SDK.
     */
    public void initSdk() {
        super.onCreate();
        //初始化sdk
        SdkManager.init(this, ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, "1", "5");
    }

}
