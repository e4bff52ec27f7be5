/*
 * Each test starts from a freshly logged-in adult. openPay types 6 on the test panel, opens the
 * pay page and wraps the game's static pay listener so that result records what the game is told.
 * gameToldNotPaid then waits for that result, the cancel toast and the page closing. The tests
 * differ in the payment method picked and the steps in between.
 */
package com.brarolin.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.Player;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.interfaces.PayCallLister;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.net.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The test panel's pay button opens the pay page for the amount typed in; each method makes an order on the
 * server stand-in, which never takes money, so the game's PayCallLister is told the order was not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    private Player p;
    private PayBackBean result;

    @Before
    public void login() {
        p = Player.adult();
    }

    private void openPay() {
        // Cleared on each open, so a result from an earlier round is not mistaken for this one.
        result = null;
        ((TextView) p.view("money_edit")).setText("6");
        p.click("pay_txt");
        // Waiting for the loaded balance keeps the checks below from running on a half-built page.
        Jobs.waitFor("the balances", () -> "平台币：0.00".equals(p.text("ptb_yue")));
        assertEquals("灵符", p.text("daoju_name"));
        assertEquals("￥6", p.text("money_txt"));
        // 记下游戏（测试面板）的 PayCallLister 收到的结果，再交给它
        PayCallLister game = SdkManager.mPayCallLister;
        // When openPay runs twice in one test, the second wrapper chains onto the first, and both
        // write result.
        SdkManager.mPayCallLister = bean -> {
            result = bean;
            game.payBackResult(bean);
        };
    }

    private void gameToldNotPaid() {
        Jobs.waitFor("the pay result", () -> result != null);
        assertEquals(PayStatus.NO_STATUS, result.getStatus());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Jobs.waitFor("the pay page to close", () -> p.view("need_money_txt") == null);
    }

    @Test
    public void alipayIsTheDefaultAndItsResultIsCheckedWithTheServer() {
        openPay();
        p.click("btn");
        gameToldNotPaid();
    }

    @Test
    public void weChatOpensItsPayPageAndTheResultPageChecksTheOrder() {
        openPay();
        p.click("wx_rel");
        p.click("btn");
        // Without the WeChat package installed, the first tap only shows this toast.
        assertEquals("请安装微信后再进行付款！", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(p.activity.getPackageManager()).installPackage(weChat);
        p.click("btn");
        Jobs.waitFor("the WeChat result page", () -> p.view("status_txt") != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The local server's order numbers start with T.
        assertTrue(pay.getDataString(), pay.getDataString().startsWith(ApiConfig.getBaseUrl() + "v1/Pay/wx?tradeNo=T"));
        p.click("btn");
        Jobs.waitFor("the order check", () -> p.text("status_txt").startsWith("未查询到支付成功"));
        // Checking the order on the result page does not yet tell the game; that happens on
        // cancel.
        assertNull(result);
        p.click("cancle");
        gameToldNotPaid();
    }

    @Test
    public void unionPayChecksTheOrderWhenItsPageCloses() {
        openPay();
        p.click("yl_rel");
        p.click("btn");
        gameToldNotPaid();
    }

    @Test
    public void platformCoinAndCouponAreConfirmedFirst() {
        // The dialog confirms a ￥6 order as 60 platform coins, or as 6 coupon units.
        String[][] ways = {{"ptb_rel", "确定用60平台币进行支付？"}, {"djq_rel", "确定用6代金券进行支付？"}};
        for (String[] way : ways) {
            openPay();
            p.click(way[0]);
            p.click("btn");
            assertEquals(way[1], ((TextView) p.dialog("content")).getText().toString());
            // The dialog's button is tapped through the static click, which waits past the SDK's
            // 500 ms tap guard.
            Player.click(p.dialog("sure"));
            gameToldNotPaid();
        }
    }
}
