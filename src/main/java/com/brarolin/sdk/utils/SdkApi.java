/*
 * Game-facing contract: a login screen, two logout forms, a payment call carrying order fields,
 * and role reporting. Results come back through the callback objects passed in, not through return
 * values, since every method returns void.
 */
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

    void showPay(Context context, String roleId, String serverId, String productName, String productDesc, String price, String attach, PayCallLister payCallLister);

    void setGameRole(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName, String ext, RoleSetLister roleSetLister);
}
