package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

/**
 * A logged-in player is reported online, then every five minutes, and offline at logout; the server stand-in
 * answers each timed report for a real-named minor with the time rules (no play from 22:00 to 8:00, 90 minutes a day),
 * and an answer that play must stop logs the player out (type 1 to the game) with the anti-addiction notice.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionJobTest {

    private static long logged(String msg) {
        return ShadowLog.getLogsForTag("BrarolinSdk").stream().filter(l -> msg.equals(l.msg)).count();
    }

    @Test
    public void onlineTimedAndOfflineReports() {
        Player p = Player.adult();
        Jobs.waitFor("the online and first timed reports", () -> logged("防沉迷上报上线成功") == 1 && logged("防沉迷上报时间成功") == 1);
        Player.idle(5 * 60 * 1000);
        Jobs.waitFor("the next timed report", () -> logged("防沉迷上报时间成功") == 2);
        p.click("login_out_txt");
        Jobs.waitFor("the offline report", () -> logged("防沉迷上报下线成功") == 1);
    }

    @Test
    public void aMinorAtNightIsLoggedOutByTheTimedReport() {
        TimeZone zone = TimeZone.getDefault();
        // 本机时钟在这个时区里是 23 点
        int off = Math.floorMod(23 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(off)));
        try {
            Player p = Player.login(LocalDate.now().minusYears(12));
            Jobs.waitFor("the forced logout", () -> p.outType == 1);
            assertSame(p.loggedIn, p.loggedOut);
            assertFalse(GlobalConfig.loggedIn);
            Jobs.waitFor("the login page", () -> p.view("acount_edit") != null);
            assertEquals("防沉迷提示", ((TextView) p.dialog("title")).getText().toString());
            Jobs.waitFor("the offline report", () -> logged("防沉迷上报下线成功") == 1);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
