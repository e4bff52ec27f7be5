/*
 * Builds and caches the one ApiService used for server calls. getService creates it on the first
 * call through createRetrofit. That method wraps an OkHttp client inside Retrofit with scalar,
 * Gson and RxJava 2 support. The client has a 10-second connect timeout, body-level logging via
 * HttpLogger when ApiConfig.debug is set, and HeaderInterceptor.
 */
package com.brarolin.sdk.utils.net;

import com.brarolin.sdk.utils.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;
    private ApiService service;

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * 创建 Service 服务
     *
     * @return ApiService
     */
    public ApiService getService(String baseUrl) {
        // baseUrl is used only on the first call; later calls return the cached service built with
        // that first URL.
        if (service == null) {
            Retrofit retrofit = createRetrofit(baseUrl);
            service = retrofit.create(ApiService.class);
        }
        return service;
    }

    /**
     * 构建 Retrofit 实例
     *
     * @return Retrofit
     */
    public Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);

        // 开启httpLog
        if (ApiConfig.debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger(RetrofitClient.this));
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }

        //公共header字段设置
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        httpClient.addInterceptor(headerInterceptor);

        // Scalars comes before Gson so String request bodies go out as plain text; types it does
        // not handle, such as JsonPrimitive and JsonBean, fall to Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient.build())
                .build();
    }


}
