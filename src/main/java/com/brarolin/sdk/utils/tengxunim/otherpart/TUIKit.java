/*
 * Entry point of the chat component: init stores the application context rather than the given
 * one, starts the IM SDK and returns its result. getAppContext returns null until init has run.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 聊天组件的入口：保存应用的 Context 并初始化聊天服务
 */
public class TUIKit {
    private static Context sAppContext;

    public static boolean init(Context context) {
        sAppContext = context.getApplicationContext();
        return V2TIMManager.getInstance().initSDK(sAppContext);
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
