package com.brarolin.sdk.utils;

import android.content.Context;

import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.interfaces.RoleSetLister;

/**
 * SDK 对游戏开放的接口，由 SdkManager 实现
 */
public interface SdkApi {

    void showLoginView(Context context, LoginCallBack loginCallBack);

    void loginOut();

    void loginOut(boolean isHasLogined);

    void showPay(Context context, String serverId, String roleId, String roleName, String money, String customInfo, String orderId, PayCallLister payCallLister);

    void setGameRole(Context context, String serverId, String serverName, String roleLvName, String roleLv, String roleId, String roleName, RoleSetLister roleSetLister);
}
