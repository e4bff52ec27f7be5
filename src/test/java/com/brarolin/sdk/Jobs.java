package com.brarolin.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdkserver.SdkServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Test support: the SDK server stand-in on a free port of this machine, which the SDK's base URL points at, and a
 * wait that runs the main looper while the SDK's requests come back. RetrofitClient keeps the first base URL it is
 * given, so every test that makes a request calls startServer first.
 */
public final class Jobs {
    private static HttpServer server;

    private Jobs() {
    }

    public static synchronized void startServer() {
        if (server == null) {
            try {
                server = SdkServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        ApiConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
