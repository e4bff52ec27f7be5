/*
 * Receives OkHttp's logging lines and passes to Logger.json only those starting with { or [, so
 * JSON bodies are printed and every other line is dropped.
 */
package com.brarolin.sdk.utils.net;

import android.text.TextUtils;

import com.brarolin.sdk.utils.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {
    final RetrofitClient client;

    HttpLogger(RetrofitClient client) {
        this.client = client;
    }

    @Override
    public void log(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String meg = message.substring(0, 1);
        if ("{".equals(meg) || "[".equals(meg) ) {
            Logger.json(message);
        }
    }
}
