/*
 * Checks the panel of a logged-in player in landscape: each tab (mine, gift, coupons) shows its
 * child fragment and hides the one before, the tab's selected state following. It then sets the
 * group-chat unread count through a static setter and checks its badge, and clicks the arrow twice
 * to move the panel to the other edge and back, the side saved in SharedPrefsStore and the tab
 * column swapping ends of its row.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.child;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-game panel (first page), its tabs and its left/right switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land") // the demo starts the SDK for a landscape game
public class PanelJobTest {

    @Test
    public void tabsShowTheirPagesAndArrowMovesPanelAndTabsToTheOtherSide() throws Exception {
        InGame.login();
        FirstFragment first = InGame.openPanel();
        // Child fragments are added after the panel appears, so the wait checks that the child
        // exists before asking if it is visible.
        await("mine page", () -> child(first, MineFragment.class) != null && child(first, MineFragment.class).isVisible());
        assertEquals("账户：" + InGame.user, InGame.text("account_name"));
        assertTrue(view("user_fram").isSelected());

        click(view("gift_fram"));
        await("gift page", () -> child(first, GiftFragment.class) != null && child(first, GiftFragment.class).isVisible());
        assertTrue(child(first, MineFragment.class).isHidden());
        click(view("coin_fram"));
        await("coupon page", () -> child(first, DanjinquanFragment.class) != null && child(first, DanjinquanFragment.class).isVisible());
        assertTrue(view("coin_fram").isSelected() && !view("gift_fram").isSelected());
        click(view("user_fram"));
        await("mine again", () -> child(first, MineFragment.class).isVisible() && child(first, DanjinquanFragment.class).isHidden());

        // 群聊页签的未读数：0 隐藏，过 99 显示 99+
        FirstFragment.setUnReadNum(120);
        TextView unread = view("msg_total_unread");
        assertTrue(unread.isShown() && unread.getText().toString().equals("99+"));
        FirstFragment.setUnReadNum(0);
        assertFalse(unread.isShown());

        // 箭头：面板滑到屏幕另一边，记下新的一边，页签列换到面板靠屏幕边的一侧
        View root = InGame.activity.getWindow().getDecorView();
        View panel = MResourceUtils.getView(root, "lin_all");
        View tabs = view("select_lin");
        ViewGroup row = (ViewGroup) tabs.getParent();
        // Side 1 is the left, where the panel starts: no translation and the tab column first in
        // its row; side 0 puts the column last and shifts the panel by the screen width minus its
        // own.
        assertEquals(1, SharedPrefsStore.getInstance().getLeftOrRight());
        assertEquals(0, row.indexOfChild(tabs));
        click(MResourceUtils.getView(root, "arrow_img"));
        await("right side", () -> SharedPrefsStore.getInstance().getLeftOrRight() == 0);
        assertEquals(row.getChildCount() - 1, row.indexOfChild(tabs));
        // The float translation is compared within one pixel; e.g. a 1280-wide screen and a
        // 400-wide panel give 880.
        assertEquals(root.getWidth() - panel.getWidth(), panel.getTranslationX(), 1);
        click(MResourceUtils.getView(root, "arrow_img"));
        await("left side", () -> SharedPrefsStore.getInstance().getLeftOrRight() == 1);
        assertEquals(0, row.indexOfChild(tabs));
        assertEquals(0, panel.getTranslationX(), 1);
    }
}
