package com.brarolin.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.HideIm;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * A game player for the logged-in jobs: an account registered on the server stand-in (real-named with the given
 * birth date, its first small account set as the default), logged in through the SDK's login page on the demo app's
 * activity, as a game calls SdkManager.showLoginView. The game's LoginCallBack records what it gets.
 */
public final class Player implements LoginCallBack {
    public TheFirstActivity activity;
    public String userId, name;
    public LoginReturnBean loggedIn, loggedOut;
    public int outType = -1;

    @Override
    public void onLoginSuccess(LoginReturnBean bean) {
        loggedIn = bean;
    }

    @Override
    public void onLoginOut(LoginReturnBean bean, int type) {
        loggedOut = bean;
        outType = type;
    }

    /** Registers, real-names (born on the given day) and logs in; the first page of the panel is then showing. */
    public static Player login(LocalDate born) {
        Jobs.startServer();
        // 登录页的加载动画无尽循环，帧自动推进时 idle() 停不下来：帧只随时钟走（见 waitFor）
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 上一个测试留下的浮窗属于上一个 activity；关浮窗时若还有登录信息会显示小球，所以最后移除小球
        PageOperaIm.getInstance().remove();
        HideIm.getInstance().remove();
        idle(20);
        SmallViewIm.getInstance().remove();
        idle(20);
        // SdkManager 的单例跨测试保留，它只在第一次调用时显示登录页
        SdkManager.getInstance().setmHasIn(false);

        Player p = new Player();
        p.name = "p" + System.nanoTime() % 1000000000L;
        p.userId = post("v1/Login/accountRegister", "username", p.name, "password", "secret1")
                .getAsJsonObject("data").get("id").getAsString();
        String card = "110101" + born.format(DateTimeFormatter.BASIC_ISO_DATE) + "123";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        post("v1/RealName/check", "userId", p.userId, "realname", "张三", "idCard", card + "10X98765432".charAt(sum % 11));
        String alt = post("v1/AltAccount/list", "userId", p.userId).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("username").getAsString();
        post("v1/AltAccount/setDefault", "userId", p.userId, "altAccount", alt);

        p.activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        SdkManager.getInstance().showLoginView(p.activity, p);
        Jobs.waitFor("the login page", () -> p.view("acount_edit") != null);
        ((TextView) p.view("acount_edit")).setText(p.name);
        ((TextView) p.view("psd_edit")).setText("secret1");
        p.click("btn");
        Jobs.waitFor("onLoginSuccess", () -> p.loggedIn != null);
        assertEquals(alt, p.loggedIn.getUsername());
        return p;
    }

    public static Player adult() {
        return login(LocalDate.now().minusYears(30));
    }

    /** The shown view of that name on the activity's window (the test panel, the SDK's panel and ball over it), or null. */
    public View view(String id) {
        return find(activity.getWindow().getDecorView(), MResourceUtils.getViewId(activity, id));
    }

    /** The view of that name on the latest dialog. */
    public View dialog(String id) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MResourceUtils.getViewId(activity, id));
    }

    public String text(String id) {
        View v = view(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Closes the unread notices shown after login, then the first page by a tap beside it: back in the game. */
    public void toGame() {
        Jobs.waitFor("the notices", () -> view("close_img") != null);
        while (view("close_img") != null) {
            click("close_img");
        }
        Jobs.waitFor("the first page", () -> view("select_lin") != null);
        click("all_rel");
        Jobs.waitFor("the game", () -> view("select_lin") == null);
    }

    /** Runs the main looper over the next ms milliseconds of its clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user's tap: the SDK ignores taps less than 500 ms apart. */
    public void click(String id) {
        click(view(id));
    }

    public static void click(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        idle(20);
    }

    /** A form request to the server stand-in, answered in plain JSON. */
    public static JsonObject post(String path, String... kv) {
        try {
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
            JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + r, 200, r.get("code").getAsInt());
            return r;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
