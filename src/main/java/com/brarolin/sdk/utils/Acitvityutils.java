package com.brarolin.sdk.utils;

import android.app.Activity;
import android.app.FragmentManager;

public class Acitvityutils {

    /**
     * SDK 的弹窗都是 android.app.DialogFragment，用 Activity 自带的 FragmentManager 显示
     */
    public static FragmentManager getSupportFragmentManager(Activity activity) {
        return activity.getFragmentManager();
    }
}
