package com.brarolin.sdk.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the in-game jobs: an account registered on the server stand-in (real-named, its first
 * small account set as default), logged in through the demo's login button and the SDK's account login page.
 */
final class InGame {
    static final String PWD = "pass123";
    static TheFirstActivity activity;
    static String user, userId, alt;

    private InGame() {
    }

    /** Form post to the server stand-in; returns its "data" (or the whole answer when code != 200). */
    static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject r = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return r.optInt("code") == 200 && r.optJSONObject("data") != null ? r.getJSONObject("data") : r;
    }

    /** Registers a fresh account, then logs in through the demo panel; the panel's first page is left open. */
    static TheFirstActivity login() throws Exception {
        Jobs.startServer();
        user = "u" + System.nanoTime() % 100000000000L;
        userId = post("v1/Login/accountRegister", "username", user, "password", PWD).getString("id");
        post("v1/RealName/check", "userId", userId, "realname", "张三", "idCard", "11010519491231002X");
        alt = post("v1/AltAccount/list", "userId", userId).getJSONArray("list").getJSONObject(0).getString("username");
        post("v1/AltAccount/setDefault", "userId", userId, "altName", alt);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the panel and login state are static: drop what an earlier test left
        // the login page's dots animate without end: frames come only as the clock is moved (see await)
        ShadowChoreographer.setPaused(true);
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        await("login page", () -> top() instanceof AccountLoginFragment && view("acount_edit") != null);
        ((TextView) view("acount_edit")).setText(user);
        ((TextView) view("psd_edit")).setText(PWD);
        click(view("btn"));
        await("login", () -> GlobalConfig.loggedIn && !(top() instanceof AccountLoginFragment));
        return activity;
    }

    /** Opens the panel's first page as the demo's login button does once logged in. */
    static FirstFragment openPanel() {
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        await("first page", () -> top() instanceof FirstFragment && top().getView() != null);
        return (FirstFragment) top();
    }

    /** The page on top of the panel's stack. */
    static BaseFragment top() {
        return GlobalConfig.fragmentStack.isEmpty() ? null : GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1);
    }

    /** A view of the page on top of the panel (child pages included). */
    static <T extends View> T view(String name) {
        return view(top(), name);
    }

    static <T extends View> T view(Fragment f, String name) {
        return f == null || f.getView() == null ? null : MResourceUtils.getView(f.getView(), name);
    }

    /** Runs the main looper, moving the clock 50 ms a turn (animations, delays), until the condition holds. */
    static void await(String what, BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i > 600) {
                throw new AssertionError("timed out waiting for " + what + " (top page " + top() + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks once the SDK's double-click guard (500 ms, on Robolectric's clock) has passed, then runs the main looper. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
