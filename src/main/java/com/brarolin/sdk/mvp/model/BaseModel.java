/*
 * Builds the shared parts of each request: the API service for the configured base URL, and
 * request parameters either as an AES-encrypted JSON string or as a sorted map of strings. Both
 * builders write userId and gameId first and then apply the caller's pairs in order, so a later
 * pair with the same key replaces the earlier value.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.utils.AesUtils;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.ApiService;
import com.brarolin.sdk.utils.net.RetrofitClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.TreeMap;

/**
 * 模型公共部分：接口服务和请求参数。参数都带 userId（当前用户）和 gameId（游戏 key），
 * 其余按 键, 值, 键, 值 … 传入，可覆盖这两项。
 */
abstract class BaseModel {

    /**
     * Asks RetrofitClient for the service at ApiConfig's base URL each time it is called.
     */
    static ApiService api() {
        return RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl());
    }

    /**
     * AES 加密的 json 请求体（@Body 接口）
     */
    static String body(Object... keyValues) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CommUtils.getUserId());
            // A missing game key is sent as an empty string, so the key is still present in the
            // body.
            jsonObject.put("gameId", GlobalConfig.gameKey == null ? "" : GlobalConfig.gameKey);
            // Pairs are read two at a time, and a trailing key without a value is dropped; for
            // example ("a", 1, "b") puts only a.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // A null value becomes an empty string, because JSONObject.put with null would
                // remove the key. Other values keep their JSON type, and a key that is not a
                // String throws ClassCastException.
                jsonObject.put((String) keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // After a JSONException, the object built so far is still encrypted and returned.
            e.printStackTrace();
        }
        // The whole JSON text is encrypted as one string, so the request body is that ciphertext
        // rather than readable JSON.
        return AesUtils.getInstance().encrypt(jsonObject.toString());
    }

    /**
     * 表单参数（@FieldMap 接口）
     */
    static TreeMap<String, String> params(Object... keyValues) {
        // A TreeMap keeps keys sorted, so the form fields come out in name order whatever order
        // the caller used.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", CommUtils.getUserId());
        map.put("gameId", GlobalConfig.gameKey == null ? "" : GlobalConfig.gameKey);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Values are turned into text with String.valueOf, so page 3 becomes "3" and null
            // becomes an empty string.
            map.put((String) keyValues[i], keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1]));
        }
        return map;
    }
}
