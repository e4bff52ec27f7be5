/*
 * Logs in a fresh adult player and taps logout on the test panel. It then checks the game's
 * callback, the SDK's login flag, the refilled login page, and that role reports are refused
 * afterwards.
 */
package com.brarolin.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;
import com.brarolin.sdk.utils.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The test panel's logout tells the game (onLoginOut, type 0) and shows the login page again. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    @Test
    public void logoutTellsTheGameAndShowsTheLoginPage() {
        Player p = Player.adult();
        // 公告页显示出第一条公告时已报了已读（退出后再报，服务端会回“用户不存在”）
        Jobs.waitFor("a notice", () -> p.view("time_txt") != null);
        p.click("login_out_txt");
        assertEquals(0, p.outType);
        // The same bean object reaches both callbacks.
        assertSame(p.loggedIn, p.loggedOut);
        assertFalse(GlobalConfig.loggedIn);
        Jobs.waitFor("the login page", () -> p.view("acount_edit") != null);
        // The account field comes back filled with the name that was just logged out.
        assertEquals(p.name, p.text("acount_edit"));
        // 退出后游戏的角色上报被拒绝
        p.click("up_role");
        assertEquals("您还未登陆，请先登陆", ShadowToast.getTextOfLatestToast());
    }
}
