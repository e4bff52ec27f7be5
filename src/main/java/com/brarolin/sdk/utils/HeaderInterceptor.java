package com.brarolin.sdk.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds device and version headers to every request sent through the client that uses this
 * interceptor.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp rejects null header values, so Game-Version is sent as an empty string when
        // GlobalConfig.gameVersion is null. Sdk-Version is fixed at GlobalConfig.SDK_VERSION.
        Request request = chain.request().newBuilder()
                .addHeader("model", CommUtils.getSystemModel())
                .addHeader("OS", CommUtils.getSystemVersion())
                .addHeader("Sdk-Version",GlobalConfig.SDK_VERSION)
                .addHeader("Game-Version",GlobalConfig.gameVersion == null ? "" : GlobalConfig.gameVersion).build();
        return chain.proceed(request);
    }
}
