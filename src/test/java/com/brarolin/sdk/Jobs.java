package com.brarolin.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdkserver.SdkServer;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test support: the SDK server stand-in on a free port of this machine, which the SDK's base URL points at, and a
 * wait that runs the main looper while the SDK's requests come back. RetrofitClient keeps the first base URL it is
 * given, so every test that makes a request calls startServer first; it also clears the SDK state that earlier
 * tests in the same JVM left.
 */
public final class Jobs {
    private static HttpServer server;

    private Jobs() {
    }

    public static synchronized void startServer() {
        if (server == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String x) {
                    super.println(x);
                    PRINTED.append(x).append('\n');
                }
            });
            try {
                server = SdkServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        ApiConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // what earlier tests in this JVM left: the floating page, the page stack, the login state, "login page shown"
        PageOperaIm.getInstance().remove();
        GlobalConfig.fragmentStack.clear();
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);
    }

    /**
     * Frames run only as the clock moves, 20 ms a round (the test's idle() then runs none): the login page's loading
     * dots loop without end, and an unpaused choreographer would run their frames for ever.
     */
    public static void waitFor(String what, BooleanSupplier done) {
        ShadowChoreographer.setPaused(true);
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the server stand-in printed; it sends no SMS and prints the codes instead. */
    private static final StringBuffer PRINTED = new StringBuffer();

    /** Whether the server stand-in printed this text (it prints each role, event and order it takes). */
    public static boolean serverSaid(String text) {
        return PRINTED.indexOf(text) >= 0;
    }

    /** The last SMS code the server stand-in sent to the phone, or null. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("短信验证码 " + phone + "：(\\d+)").matcher(PRINTED);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
