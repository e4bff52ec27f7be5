/*
 * Event reporting helpers: each public method turns its arguments into alternating name/value
 * strings and passes them with an event id to onEvent, which logs one JSON line through
 * Logger.info. The only shared state is sInit, so calls before initUm, or after initUm with null,
 * log nothing. The Context arguments of the reporting methods are not read.
 */
package com.brarolin.sdk.utils;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 埋点统计：激活、注册、登录、支付、首充、添加小号。没有接入统计平台，事件和属性写入日志；
 * initUm 之前的事件不记录。
 */
public class UMUtils {
    private static boolean sInit;

    public static void initUm(Context context) {
        // Any non-null context enables reporting, and a later call with null turns it off again.
        sInit = context != null;
    }

    public static void registerMaiDian(Context context, String account, String deviceId, String channelId) {
        onEvent("register", "account", account, "deviceId", deviceId, "channelId", channelId);
    }

    public static void loginMaiDian(Context context, String userName, String deviceId, String channelId) {
        onEvent("login", "userName", userName, "deviceId", deviceId, "channelId", channelId);
    }

    public static void activeMaiDian(Context context, String userName, String channelId, String deviceId, String gameKey, String gameId, String type) {
        onEvent("add_xiaohao", "userName", userName, "channelId", channelId, "deviceId", deviceId, "gameKey", gameKey, "gameId", gameId, "type", type);
    }

    public static void payMaiDian(Context context, String userId, String channelId, String deviceId, String payWay, String money, String productName, String roleId, String serverId, String orderNo) {
        onEvent("pay", "userId", userId, "channelId", channelId, "deviceId", deviceId, "payWay", payWay, "money", money, "productName", productName, "roleId", roleId, "serverId", serverId, "orderNo", orderNo);
    }

    public static void firstPayMaiDian(Context context, String userId, String channelId, String deviceId, String payWay, String money, String productName, String roleId, String serverId, String orderNo) {
        onEvent("first_pay", "userId", userId, "channelId", channelId, "deviceId", deviceId, "payWay", payWay, "money", money, "productName", productName, "roleId", roleId, "serverId", serverId, "orderNo", orderNo);
    }

    /**
     * keyValues 依次为属性名、属性值，空值记为 ""
     */
    private static void onEvent(String eventId, String... keyValues) {
        // Events before initialization are dropped, not queued.
        if (!sInit) {
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // Walks whole pairs only, so a trailing name without a value is ignored. Example: ("a",
        // "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value becomes "" so the key still appears in the logged JSON.
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        Logger.info("UM event " + eventId + ": " + new JSONObject(map));
    }
}
