/*
 * Logs a player in, opens the panel and walks the customer-service page: the contact fields filled
 * from the server, the QQ row with no QQ installed (a toast), the QQ-group row (a started activity
 * whose data ends in the group key), the copy button (the game name lands on the clipboard), and
 * the return arrow back to the first page.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.text;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.brarolin.sdk.utils.MResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer service page. */
@RunWith(RobolectricTestRunner.class)
public class KefuJobTest {

    @Test
    public void sideTabOpensServicePageWithTheServerContacts() throws Exception {
        InGame.login();
        InGame.openPanel();
        // 游戏横屏：客服在面板旁的竖条里
        click(MResourceUtils.getView(InGame.activity.getWindow().getDecorView(), "kefu_land_fram"));
        InGame.page(KefuFragment.class);
        // The contacts are filled only after the page's request returns, so the test waits on the
        // first field before reading the other two.
        InGame.await("contacts", () -> text("txt_1_2").equals("800000001"));
        assertEquals("600000001", text("txt_2_2"));
        assertEquals("game_service", text("txt_3_2"));

        click(view("qq_rel"));
        assertEquals("未安装手机QQ", ShadowToast.getTextOfLatestToast());
        click(view("qq_group_rel"));
        assertTrue(shadowOf(InGame.activity).getNextStartedActivity().getDataString().endsWith("local-qun-key"));
        click(view("btn"));
        ClipboardManager clip = (ClipboardManager) InGame.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例游戏", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(view("top_return"));
        InGame.page(FirstFragment.class);
    }
}
