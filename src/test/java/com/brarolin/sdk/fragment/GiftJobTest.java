/*
 * Logs in through InGame and opens the panel's gift tab. It takes gift codes both from the list
 * and from the detail page, and then copies a code again from the "my gifts" tab. Dialogs are
 * found by their fragment tag, and copied codes are read back from the clipboard. The server's
 * list of the user's gifts (status "1") must hold the same code that was shown.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.dialog;
import static com.brarolin.sdk.fragment.InGame.in;
import static com.brarolin.sdk.fragment.InGame.page;
import static com.brarolin.sdk.fragment.InGame.text;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts — the list, the detail, taking a code and copying it. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {

    /**
     * Returns the text of the clipboard's first item, or null when nothing was ever copied.
     */
    static String clip() {
        ClipData c = ((ClipboardManager) InGame.activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return c == null ? null : c.getItemAt(0).getText().toString();
    }

    @Test
    public void detailTakesCodeCopiesItAndMyGiftsCopyItAgain() throws Exception {
        InGame.login();
        View first = InGame.openPanel().getView();
        click(view("gift_fram"));
        assertEquals("领取", ((TextView) in(first, "新手礼包", "btn")).getText().toString());

        // 会员专属礼包：非会员只弹开通会员的提示，不去领取
        click(in(first, "VIP专属礼包", "btn"));
        // For a non-member the VIP gift opens only the VIP_DIALOG_NORMAL prompt; cancelling it
        // takes nothing.
        click(MResourceUtils.getView(dialog("VIP_DIALOG_NORMAL"), "cancle"));
        // 列表里直接领：弹出礼包码，列表重载后不再有这个礼包
        click(in(first, "每周礼包", "btn"));
        click(MResourceUtils.getView(dialog("COPY_GIFT_CODE"), "cancle"));
        // Taking a gift from the list reloads it, and the taken gift is no longer listed.
        InGame.await("reloaded", () -> InGame.find(first, "每周礼包") == null);

        click(in(first, "新手礼包", "rel_all"));
        page(GiftDetailFragment.class);
        assertEquals("金币x10000，体力x50", text("gift_obj_txt"));
        assertEquals("全服通用", text("extpand_txt"));
        // The detail page shows the stock left as a percentage with two decimals; a fresh gift
        // reads 100.00%.
        assertEquals("剩余：100.00%", text("remain_txt"));
        click(view("sure"));
        View copy = dialog("COPY_GIFT_CODE");
        String code = ((TextView) MResourceUtils.getView(copy, "content")).getText().toString();
        click(MResourceUtils.getView(copy, "sure"));
        // The dialog's sure button copies the shown code to the clipboard, and the detail's take
        // button stays disabled afterwards.
        assertEquals(code, clip());
        assertFalse(view("sure").isEnabled());
        JSONObject mine = InGame.post("v1/Gift/index", "userId", InGame.userId, "status", "1").getJSONArray("list").getJSONObject(0);
        assertEquals(code, mine.getString("card_info"));

        // 我的礼包：领过的礼包可再复制
        click(view("top_return"));
        page(FirstFragment.class);
        // txt_2 switches the list to "my gifts", where the taken gift's button reads "复制".
        click(view("txt_2"));
        TextView again = in(first, "新手礼包", "btn");
        assertEquals("复制", again.getText().toString());
        ((ClipboardManager) InGame.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", ""));
        click(again);
        page(GiftDetailFragment.class);
        // Opened from "my gifts", the detail page shows ling_img, and sure copies the same code
        // again.
        assertTrue(view("ling_img").isShown());
        click(view("sure"));
        assertEquals(code, clip());
    }
}
