/*
 * Static logging helpers that all write under one tag. String.valueOf turns a null message into
 * the text "null" instead of failing.
 */
package com.brarolin.sdk.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SDK 日志
 */
public class Logger {
    private static final String TAG = "BrarolinSdk";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * 格式化打印 json，不是合法 json 时原样打印
     */
    public static void json(String json) {
        String text = json;
        try {
            String trimmed = json.trim();
            // A leading '[' selects array parsing and anything else object parsing; toString(2)
            // indents by two spaces. A null json throws on trim, is caught, and "null" is logged.
            text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(2) : new JSONObject(trimmed).toString(2);
        } catch (Exception e) {
            // 原样打印
        }
        Log.d(TAG, String.valueOf(text));
    }
}
