/*
 * Callbacks the game supplies to hear of a successful login, with its LoginReturnBean, and of a
 * logout with an int reason code.
 */
package com.brarolin.sdk.interfaces;

import com.brarolin.sdk.bean.LoginReturnBean;

/**
 * 游戏实现的登录回调
 */
public interface LoginCallBack {

    void onLoginSuccess(LoginReturnBean loginReturnBean);

    /**
     * type：0 主动退出，1 防沉迷下线，2 封禁下线
     */
    void onLoginOut(LoginReturnBean loginReturnBean, int type);
}
