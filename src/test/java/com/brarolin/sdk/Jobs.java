package com.brarolin.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarolin.sdkserver.SdkServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Test support: the SDK server stand-in on the port that the app's sdk_base_url names, and a wait that runs the
 * main looper while the SDK's requests come back.
 */
public final class Jobs {
    private static boolean started;

    private Jobs() {
    }

    public static synchronized void startServer() {
        if (!started) {
            try {
                SdkServer.start(8090);
            } catch (IOException e) {
                // one started by the README command is already answering there
            }
            started = true;
        }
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
