package com.brarolin.sdk;

import android.app.Application;

import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;

public class SdkApplication extends Application {

    /**
     * Not an onCreate override, so the SDK starts only when something calls this method.
     */
    public void initSdk() {
        super.onCreate();
        //初始化sdk
        SdkManager.init(this, ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, "1", "5");
    }

}
