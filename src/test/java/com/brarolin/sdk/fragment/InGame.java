package com.brarolin.sdk.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdkserver.SdkServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.lang.reflect.Field;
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
public final class InGame {
    static final String PWD = "pass123";
    static TheFirstActivity activity;
    static String user, userId;

    private InGame() {
    }

    /** Form post to the server stand-in; returns its "data" (or the whole answer when code != 200). */
    public static JSONObject post(String path, String... kv) throws Exception {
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

    /** Registers a fresh account, then logs in through the demo's login button (the notice pop-up follows). */
    static TheFirstActivity login() throws Exception {
        Jobs.startServer();
        user = "u" + System.nanoTime() % 100000000000L;
        userId = post("v1/Login/accountRegister", "username", user, "password", PWD).getString("id");
        post("v1/RealName/check", "userId", userId, "realname", "张三", "idCard", "11010519491231002X");
        String alt = post("v1/AltAccount/list", "userId", userId).getJSONArray("list").getJSONObject(0).getString("username");
        post("v1/AltAccount/setDefault", "userId", userId, "altName", alt);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the login page's dots animate without end: frames come only as the clock is moved (see await)
        ShadowChoreographer.setPaused(true);
        // the panel and login state are static: drop what an earlier test left
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        signIn();
        return activity;
    }

    /** On the SDK's account login page: the account and password, then the login button. */
    static void signIn() {
        page(AccountLoginFragment.class);
        type("acount_edit", user);
        type("psd_edit", PWD);
        click(view("btn"));
        await("login", () -> GlobalConfig.loggedIn && !(top() instanceof AccountLoginFragment));
    }

    /** Opens the panel's first page as the demo's login button does once logged in. */
    static FirstFragment openPanel() {
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        return page(FirstFragment.class);
    }

    /** The page on top of the panel's stack. */
    static BaseFragment top() {
        return GlobalConfig.fragmentStack.isEmpty() ? null : GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1);
    }

    /** A view of the page on top of the panel (child pages included). */
    static <T extends View> T view(String name) {
        return top() == null || top().getView() == null ? null : MResourceUtils.getView(top().getView(), name);
    }

    /** The child page of this type that the first page holds, or null. */
    static <T extends Fragment> T child(FirstFragment first, Class<T> type) {
        for (Fragment f : first.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits for a page of this type on top of the panel. */
    static <T extends BaseFragment> T page(Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(top()) && top().getView() != null && !top().isHidden());
        return type.cast(top());
    }

    /** The shown TextView under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The view named id in the list row (or other group) that shows text, under root. */
    static <T extends View> T in(View root, String text, String id) {
        await(text, () -> find(root, text) != null);
        for (View v = find(root, text); v != null; v = (View) v.getParent()) {
            T t = MResourceUtils.getView(v, id);
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError(id + " not found around " + text);
    }

    /** Taps the view that shows text under root (or its nearest ancestor that takes clicks). */
    static void tap(View root, String text) {
        await(text, () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    static void type(String id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** The root of the dialog that the SDK added to the activity under this tag. */
    static View dialog(String tag) {
        await(tag, () -> activity.getFragmentManager().findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The SMS code the server stand-in sent to this phone, once it differs from before (null: none yet). */
    static String sms(String phone, String before) {
        await("sms code", () -> SdkServer.smsCode(phone) != null && !SdkServer.smsCode(phone).equals(before));
        return SdkServer.smsCode(phone);
    }

    /** A phone number of no other test. */
    static String phone() {
        return "13" + String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1);
    }

    /** Jobs.waitFor, naming the page shown when it times out. */
    static void await(String what, BooleanSupplier done) {
        Jobs.waitFor(what + " (top page " + top() + ")", done);
    }

    /** Clicks as a user does, past the SDK's double-tap guard (500 ms of wall time since the last click). */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        try {
            Field last = CommUtils.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
