package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.fragment.RealNameFragment;
import com.brarolin.sdk.fragment.XiaohaoSelectFragment;
import com.brarolin.sdk.interfaces.LoginCallBack;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdkserver.SdkServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared part of the login job tests: the demo activity over the server stand-in, a game's login callback, and
 * helpers that find the page shown in the floating panel, fill its fields and click its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginPages {
    static final String ID_CARD = "11010519491231002X";
    TheFirstActivity activity;
    final List<LoginReturnBean> logins = new ArrayList<>();
    final LoginCallBack game = new LoginCallBack() {
        @Override
        public void onLoginSuccess(LoginReturnBean bean) {
            logins.add(bean);
        }

        @Override
        public void onLoginOut(LoginReturnBean bean, int type) {
        }
    };

    @Before
    public void openDemo() {
        // frames only as the clock moves: the login page's endless "logging in" animation would keep idle() busy
        ShadowChoreographer.setPaused(true);
        Jobs.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the SDK's singletons outlive a test: drop the panel and the login of an earlier one
        GlobalConfig.userLoginBean = null;
        GlobalConfig.loggedIn = false;
        PageOperaIm.getInstance().remove();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalConfig.fragmentStack.clear();
        SdkManager.getInstance().setmHasIn(false);
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
    }

    static String unique(String prefix, int digits) {
        String n = String.valueOf(System.nanoTime());
        return prefix + n.substring(n.length() - digits);
    }

    /** Jobs.waitFor, naming the page shown when it times out. */
    static void await(String what, BooleanSupplier done) {
        Jobs.waitFor(what + ", showing " + top(), done);
    }

    static BaseFragment top() {
        List<BaseFragment> stack = GlobalConfig.fragmentStack;
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Waits until the panel shows a page of this type and returns it. */
    static <T extends BaseFragment> T page(Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(top()) && top().getView() != null && !top().isHidden());
        return type.cast(top());
    }

    static <T extends View> T v(String id) {
        return MResourceUtils.getView(top().getView(), id);
    }

    static void type(String id, String text) {
        ((EditText) v(id)).setText(text);
    }

    static void click(String id) {
        click(v(id));
    }

    /** Clicks as a user does, a while after the last click (the SDK drops a click within 500 ms of the last). */
    static void click(View view) {
        try {
            Field last = CommUtils.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
    }

    /** The root of a dialog the SDK added to the activity under this tag. */
    View dialog(String tag) {
        await(tag, () -> {
            Fragment f = activity.getFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
        });
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The code the server stand-in sent to this phone (it also prints it to its log). */
    static String sms(String phone) {
        await("sms code", () -> SdkServer.smsCode(phone) != null);
        return SdkServer.smsCode(phone);
    }

    LoginReturnBean gameLogin() {
        await("onLoginSuccess", () -> !logins.isEmpty());
        assertEquals(1, logins.size());
        return logins.get(0);
    }

    /** Picks the first small account of the choice page; the game then gets its login. */
    LoginReturnBean pickFirstSmallAccount() {
        page(XiaohaoSelectFragment.class);
        RecyclerView list = v("recyclerview");
        await("small accounts", () -> list.getChildCount() > 0);
        click(MResourceUtils.getView(list.getChildAt(0), "all_rel"));
        return gameLogin();
    }

    /** The steps after a new account's first login: the real-name page, then the small-account choice. */
    LoginReturnBean realNameAndPick() {
        page(RealNameFragment.class);
        type("name_edit", "张三");
        type("card_edit", ID_CARD);
        click("btn");
        return pickFirstSmallAccount();
    }

    /** An account made earlier on the back end (say on another device), real-named. */
    static void account(String name, String psd) throws Exception {
        post("v1/Login/accountRegister", "username=" + name + "&password=" + psd);
        post("v1/RealName/check", "username=" + name + "&realName=" + URLEncoder.encode("张三", "UTF-8") + "&idCard=" + ID_CARD);
    }

    static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":200"));
    }
}
