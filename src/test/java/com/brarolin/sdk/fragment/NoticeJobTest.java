/*
 * Follows notices from login to a later sign-in: the pop-up shows each unread notice in turn, and
 * closing the last lands on the first page, after which the server lists both as read (status 1).
 * The 活动公告 entry leads to the list and the detail page, and a logout and new sign-in skip the
 * pop-up, the login reply carrying noticeStatus 0.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.page;
import static com.brarolin.sdk.fragment.InGame.tap;
import static com.brarolin.sdk.fragment.InGame.text;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;

import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notices — the pop-up after login, the list, the detail (the group announcements: ChatJobTest). */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {

    @Test
    public void popupShowsUnreadNoticesOnceThenListDetailAndAnnouncements() throws Exception {
        InGame.login();
        page(NoticeFragment.class);
        // The null check covers the moment the notice page is on the stack but its layout is not
        // yet there.
        await("first notice", () -> view("title_txt") != null && text("title_txt").equals("开服公告"));
        assertEquals("新服今日10点开启，欢迎各位玩家！", text("content_txt"));
        click(view("close_img"));
        await("second notice", () -> text("title_txt").equals("维护公告"));
        click(view("close_img"));
        page(FirstFragment.class);
        JSONArray read = InGame.post("v1/Notice/index", "userId", InGame.userId).getJSONArray("list");
        assertEquals(1, read.getJSONObject(0).getInt("status"));
        assertEquals(1, read.getJSONObject(1).getInt("status"));

        tap(InGame.top().getView(), "活动公告");
        page(NoticeListFragment.class);
        tap(view("recyclerview"), "维护公告");
        page(NoticeDetailFragment.class);
        assertEquals("维护公告", text("title_txt"));
        assertEquals("本周三凌晨2点至6点停服维护。", text("content_txt"));
        click(view("top_return"));
        page(NoticeListFragment.class);

        // 都读过了：再登录直接进首页，不再弹公告
        click(MResourceUtils.getView(InGame.activity.getWindow().getDecorView(), "login_out_txt"));
        InGame.signIn();
        page(FirstFragment.class);
        assertEquals(0, GlobalConfig.userLoginBean.getNoticeStatus());
    }
}
