/*
 * Runs one full host session against the aggregator container inside a Robolectric activity, with
 * the local SDK back end started by Jobs.startServer. It first creates a real-named account on
 * that back end and makes its first small account the default, then clears static SDK state so the
 * container opens a fresh login page. The container is built by reflection and driven only through
 * IContainer, in the order init, login, game data, pay, logout, exit. Most steps after init wait
 * with Jobs.waitFor on a view or on server output, and the host callbacks append to one list whose
 * final contents are compared exactly.
 */
package com.gartavia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.InGame;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The aggregator plug-in, and the example of the aggregator host's part: the host loads JuHeSdkContainer_07072 through IContainer and
 * calls init with its activity, login (the player logs in on the SDK's own login page, against the server stand-in),
 * game data, pay, logout and the exit dialog. Run: mvn -B -q test -Dtest=JuHeHostExampleTest -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class JuHeHostExampleTest {
    /**
     * Records each host callback in the order it fires; the last assertion compares the whole
     * list, so an extra, missing or reordered callback fails the test.
     */
    private final List<String> host = new ArrayList<>();
    /**
     * The activity handed to doChannelInit; view() searches its decor view, so it must be set
     * before any lookup.
     */
    private Activity game;

    @Test
    public void hostInitLoginGameDataPayLogoutExit() throws Exception {
        Jobs.startServer();
        // the player's account, made earlier: real-named, with its first small account as the default
        String user = "jh" + System.nanoTime() % 1000000000L;
        String userId = InGame.post("v1/Login/accountRegister", "username", user, "password", "pass123").getString("id");
        InGame.post("v1/RealName/check", "userId", userId, "realname", "张三", "idCard", "11010519491231002X");
        // The first small account of the new user; it is made the default on the next line, which
        // is why the login callback must report this name.
        String alt = InGame.post("v1/AltAccount/list", "userId", userId).getJSONArray("list").getJSONObject(0).getString("username");
        InGame.post("v1/AltAccount/setDefault", "userId", userId, "altName", alt);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PageOperaIm.getInstance().remove(); // the panel and login state are static: drop what an earlier test left
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);

        // --- the host's part ---
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // Loaded by class name and used only through IContainer, as a host would; a missing class
        // or no-argument constructor fails here with a reflection exception.
        IContainer container = (IContainer) Class.forName("com.gartavia.container.JuHeSdkContainer_07072").getDeclaredConstructor().newInstance();
        container.doChannelInit(game, msg -> host.add("init"));
        // One-element array so the anonymous callback can hand the user info back to the test
        // thread, where waitFor polls it.
        final ChannelUserInfo[] login = new ChannelUserInfo[1];
        container.doChannelLogin(new OnChannelLoginCallback() {
            @Override
            public void onLoginSuccess(ChannelUserInfo userInfo) {
                login[0] = userInfo;
            }

            @Override
            public void onLogoutSuccess(String msg) {
                // This fires on the later doChannelLogout, not during login, and gives the second
                // entry of the expected list.
                host.add("login callback: " + msg);
            }
        });
        // the player logs in on the SDK's login page
        Jobs.waitFor("login page", () -> view("acount_edit") != null && view("acount_edit").isShown());
        ((TextView) view("acount_edit")).setText(user);
        ((TextView) view("psd_edit")).setText("pass123");
        click(view("btn"));
        Jobs.waitFor("login", () -> login[0] != null);
        // Both the channel user name and the channel user id carry the default small account's
        // name, not the main account's id.
        assertEquals(alt, login[0].channel_username);
        assertEquals(alt, login[0].channel_userid);
        assertNotNull(login[0].channel_token);

        JuHeGameData role = new JuHeGameData();
        role.roleId = "r7";
        role.roleName = "剑客";
        role.roleLevel = "12";
        role.serverId = "s1";
        role.serverName = "一区";
        container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
        // Passes once the server has logged the role report; the expected text is built from the
        // account name and the server name, role name and level set above, so it must change with
        // them.
        Jobs.waitFor("role at the server", () -> Jobs.serverSaid("角色 " + user + "：一区 剑客 Lv12"));

        JuHePayInfo order = new JuHePayInfo();
        order.productName = "60元宝";
        order.productPrice = "6";
        // nanoTime makes the host order id differ between runs.
        order.juHeOrderId = "JH" + System.nanoTime();
        container.doChannelPay(order, new OnPayCallBack() {
            @Override
            public void onPaySuccess(String msg) {
                host.add("paid");
            }

            @Override
            public void onPayFailed(String code, String msg, String extra) {
                host.add("pay failed");
            }
        });
        // The pay page only shows the order; nothing is paid, so neither pay callback fires.
        Jobs.waitFor("pay page", () -> view("daoju_name") != null && view("daoju_name").isShown());
        assertEquals("60元宝", ((TextView) view("daoju_name")).getText().toString());
        assertEquals("￥6", ((TextView) view("money_txt")).getText().toString());

        // The login flag is cleared before doChannelLogout returns, while the return to
        // AccountLoginFragment on top of the fragment stack is awaited.
        container.doChannelLogout(msg -> host.add("logout: " + msg));
        assertFalse(GlobalConfig.loggedIn);
        Jobs.waitFor("login page again", () -> GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1) instanceof AccountLoginFragment);

        OnAppExitCallBack exit = new OnAppExitCallBack() {
            @Override
            public void ChannelSDKExit() {
                host.add("exit");
            }

            @Override
            public void GameExit() {
                host.add("game exit");
            }
        };
        container.doChannelAppExit(exit);
        // Read right after doChannelAppExit, so that call must show the dialog before it returns.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认现在结束游戏吗？", shadowOf(dialog).getMessage().toString());
        // This button keeps the game running: the dialog closes, the activity is not finished and
        // neither exit callback fires.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 再玩一会
        Jobs.waitFor("the dialog closed", () -> !dialog.isShowing());
        assertFalse(game.isFinishing());
        // nothing was paid on the pay page, so the host's pay callback heard nothing
        assertEquals(List.of("init", "login callback: logout", "logout: channel 07072sdk logout"), host);
    }

    private View view(String name) {
        // Finds a view by its resource name under the game window; the waits treat a null result
        // as a page not yet shown.
        return MResourceUtils.getView(game.getWindow().getDecorView(), name);
    }

    /** Clicks once the SDK's double-click guard (500 ms) has passed. */
    private static void click(View v) throws InterruptedException {
        // 510 ms leaves 10 ms of margin over the guard; each call costs about half a second of
        // test time.
        Thread.sleep(510);
        v.performClick();
        // Runs the main-looper work posted by the click, so its effects are visible when click
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
