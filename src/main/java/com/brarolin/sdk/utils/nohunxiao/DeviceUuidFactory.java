/*
 * Builds one device UUID per process and persists it in a private preferences file. The
 * constructor first tries the stored string; otherwise it derives the UUID from ANDROID_ID, or
 * makes a random one when that id is empty or the listed shared value, then stores it. getInstance
 * creates the single instance, and getDeviceUuid returns it.
 */
package com.brarolin.sdk.utils.nohunxiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识：首次由 ANDROID_ID 生成（取不到或是已知的重复值时随机生成），之后从本地读取，
 * 卸载前保持不变。
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    // 部分早期设备共用的 ANDROID_ID，不能用来区分设备
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        // A stored value wins, so the id stays fixed even if ANDROID_ID later changes; a stored
        // string not in UUID form makes fromString throw.
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
                // A name-based UUID: the same ANDROID_ID always maps to the same UUID.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            // commit writes synchronously, so the id is on disk before the constructor returns.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    // The application context avoids holding an Activity; the context from later
                    // calls is ignored once the instance exists.
                    instance = new DeviceUuidFactory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
