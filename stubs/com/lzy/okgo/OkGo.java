// A stand-in for the OkGo HTTP helper: builds the download requests and holds the OkHttp client that carries them.
package com.lzy.okgo;

import android.app.Application;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient mClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** OkHttp 不需要 Context，这里只保留调用方式 */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static Request get(String url) {
        return new Request.Builder().url(url).build();
    }
}
