/*
 * Holds process-wide mutable SDK state in static fields. This covers channel and device
 * identifiers, screen metrics, the logged-in user, the selected item, several flags and a shared
 * fragment list. Any code can read or overwrite these fields, and the values last only as long as
 * the process.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfig {

    public static String CHANNEL_CODE = "cps001";
    public static final String PLATFORM = "Android";
    public static final String PACKAGE_NAME = "com.g07072.gamebox";
    public static String oaid;
    public static String imei;
    public static String gameId;
    public static String gameKey;
    public static final int REQUEST_CODE = 200;
    public static final String LEFT_OR_RIGHT = "LEFT_OR_RIGHT";
    public static final String YINLIAN_PAY_RESULT = "YINLIAN_PAY_RESULT";
    public static final String SDK_VERSION = "1.1.7";

    public static int screenWidth;
    public static int screenHeight;
    public static ScreenOrientation screenOrientation;

    public static UserLoginBean userLoginBean;
    public static XiaoHaoBean.Item selectedItem;
    public static boolean initialized;

    public static boolean debugMode;

    /**
     * Compared with the customMsg_type field of custom chat messages to choose between trade-share
     * and red-packet rendering.
     */
    public static final String TRADE_SHARE_TYPE = "tradeShare";
    public static final String PACKET_TYPE = "packet";

    public static String gameVersion = "";

    public static String readReportGroupId;
    public static boolean loggedIn;
    // 悬浮球被隐藏后为 true，摇一摇可重新显示
    public static boolean shakeEnabled;

    public static List<BaseFragment> fragmentStack = new ArrayList<>();

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
}
