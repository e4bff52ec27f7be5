/*
 * Turns the saved login-record JSON back into a list; the stored SharedPrefsStore is not used by
 * parse.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 把本地保存的登录记录（AcountPsdBean 列表的 JSON）还原成列表；store 只是保存着。
 */
class LoginRecordParser {
    final SharedPrefsStore store;

    LoginRecordParser(SharedPrefsStore store) {
        this.store = store;
    }

    /**
     * 格式不对时返回 null，调用方按没有记录处理。
     */
    ArrayList<AcountPsdBean> parse(String json) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AcountPsdBean items instead of plain maps.
            return new Gson().fromJson(json, new TypeToken<ArrayList<AcountPsdBean>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
