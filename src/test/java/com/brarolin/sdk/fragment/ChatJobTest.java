/*
 * Drives the SDK's group chat end to end. A player registers through the panel, and a second chat
 * user stands in for another group member. setUp resets the static panel, page stack and login
 * flags, then builds a fresh TheFirstActivity. The tests locate pages through
 * GlobalConfig.fragmentStack, views by resource name, and texts by walking the view tree. asMember
 * briefly switches the chat-service login to the other member so that they can join, listen and
 * send, then switches back to the player.
 */
package com.brarolin.sdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.mvp.model.ChatModel;
import com.brarolin.sdk.mvp.model.NormalRegisterModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatLayout;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Group chat through the panel's chat tab, with another member played on the chat-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    /**
     * Built anew in setUp, so that the demo buttons (login_float, all_rel, login_out_txt) can be
     * found on its decor view.
     */
    private Activity activity;

    @Before
    public void setUp() {
        Jobs.startServer();
        // 同一 JVM 里前面的测试留下的：悬浮页、页栈、登录状态、“登录页已显示过”
        PageOperaIm.getInstance().remove();
        // Lets the main looper run the removal now, so that the old panel is gone before the new
        // activity takes it over.
        shadowOf(Looper.getMainLooper()).idle(); // removed now, before the new activity takes the panel over
        // The page stack, login flag and the "login page already shown" flag are static, so they
        // are cleared by hand; otherwise the new activity would start from an earlier test's
        // state.
        GlobalConfig.fragmentStack.clear();
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);
        activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
    }

    /**
     * The last entry of the SDK's page stack is the page on top of the panel, or null when the
     * stack is empty.
     */
    static BaseFragment top() {
        return GlobalConfig.fragmentStack.isEmpty() ? null : GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1);
    }

    /**
     * Looks the view up by resource name inside the top page's view, so it only works once
     * waitPage has seen that page with a view.
     */
    static <T extends View> T v(String name) {
        return MResourceUtils.getView(top().getView(), name);
    }

    static void click(View view) {
        try {
            // Sleeps just over half a second of wall time so that the SDK's fast-click check in
            // CommUtils.isFastClick does not drop this click.
            Thread.sleep(510); // CommUtils.isFastClick
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when the view has no click listener, so a view that cannot be
        // tapped fails here.
        assertTrue(view.performClick());
    }

    static void waitPage(Class<?> page) {
        try {
            Jobs.waitFor(page.getSimpleName(), () -> page.isInstance(top()) && top().getView() != null);
        } catch (AssertionError e) {
            // Adds the current top page and the latest toast to the timeout message, which shows
            // where the flow went instead.
            throw new AssertionError(e.getMessage() + " top=" + top() + " toast=" + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A new player registers with a phone and SMS code, names himself and enters the game. */
    void register(String phone) {
        // The demo's float button opens the account login page while no one is logged in.
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        waitPage(AccountLoginFragment.class);
        click(v("register_txt"));
        waitPage(RegisterFragment.class);
        ((EditText) v("phone_edit")).setText(phone);
        // Asks for an SMS code. Jobs.smsCode returns it once the test server has sent one for this
        // phone.
        click(v("random_btn"));
        Jobs.waitFor("sms code", () -> Jobs.smsCode(phone) != null);
        ((EditText) v("random_edit")).setText(Jobs.smsCode(phone));
        click(v("oval_img"));
        click(v("btn"));
        waitPage(RealNameFragment.class);
        ((EditText) v("name_edit")).setText("张三");
        ((EditText) v("card_edit")).setText("11010519491231002X");
        click(v("btn"));
        // After real-name entry the SDK shows its XiaohaoSelectFragment. The test waits for the
        // all_rel row there and taps it to enter the game.
        waitPage(XiaohaoSelectFragment.class);
        Jobs.waitFor("small account", () -> v("all_rel") != null);
        click(v("all_rel"));
        Jobs.waitFor("logged in", () -> GlobalConfig.loggedIn);
        // Once logged in, the same float button opens the panel's first page instead of the login
        // page.
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        waitPage(FirstFragment.class);
    }

    /** Finds the shown TextView under root whose text contains text. */
    static TextView find(View root, String text) {
        // Depth-first, pre-order: a node matches only if it is shown (it and all of its ancestors
        // are visible) and its text contains text. The first match in child order wins, and null
        // means none was found.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The chat service acting as another member: it logs in as other, runs r, and logs the player back in. */
    static void asMember(String other, Runnable r) {
        // Remembers the player's chat login so that it can be restored after r. The calls inside r
        // therefore run as other.
        V2TIMManager im = V2TIMManager.getInstance();
        String player = im.getLoginUser();
        // Empty signature and no callback.
        im.login(other, "", null);
        r.run();
        im.login(player, "", null);
    }

    @Test
    public void messageSentInChatShowsAndReachesAnotherMember() {
        // "13" followed by the last nine digits of nanoTime, zero-padded. For example, 000012345
        // gives 13000012345, an 11-digit phone number unlikely to repeat across runs.
        String phone = String.format("13%09d", System.nanoTime() % 1000000000L);
        register(phone);
        // Registration also logs the chat service in, under the SDK user's id.
        assertEquals(GlobalConfig.userLoginBean.getId(), V2TIMManager.getInstance().getLoginUser());

        // 另一位玩家已在服务端说的第一个群里
        String other = "m" + System.nanoTime();
        // Collects what the other member's listener receives; the later send checks read it.
        List<V2TIMMessage> received = new ArrayList<>();
        asMember(other, () -> {
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname("小李");
            V2TIMManager.getInstance().setSelfInfo(info, null);
            V2TIMManager.getInstance().joinGroup("grp1", "", null);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    received.add(msg);
                }
            });
        });

        click(v("chat_fram"));
        // The group row's name TextView sits two levels below the row, so the row and its btn are
        // reached through getParent() twice.
        Jobs.waitFor("groups", () -> FirstFragment.getChatFragment() != null && find(chat(), "玩家交流一群") != null);
        View row = (View) find(chat(), "玩家交流一群").getParent().getParent();
        click(MResourceUtils.getView(row, "btn"));
        Jobs.waitFor("chat shown", () -> chatLayout().isShown());

        EditText input = MResourceUtils.getView(chatLayout(), "chat_message_input");
        input.setText("大家好");
        click(MResourceUtils.getView(chatLayout(), "send_btn"));
        Jobs.waitFor("message in list", () -> find(chatLayout().getMessageLayout(), "大家好") != null);
        Jobs.waitFor("message received", () -> !received.isEmpty());
        assertEquals("大家好", received.get(0).getTextElem().getText());
        // A successful send both lists the text in the message layout, delivers it to the member,
        // and empties the input box.
        assertEquals("", input.getText().toString());

        // 别人的文字、福包和交易分享都画进列表
        asMember(other, () -> {
            V2TIMManager im = V2TIMManager.getMessageManager();
            im.sendMessage(im.createTextMessage("你好"), "grp1", null);
            im.sendMessage(im.createCustomMessage(("{\"customMsg_type\":\"packet\",\"data\":{\"packet_id\":\"rp1\","
                    + "\"bless_text\":\"新春快乐\",\"method\":\"0\"}}").getBytes()), "grp1", null);
            im.sendMessage(im.createCustomMessage(("{\"customMsg_type\":\"tradeShare\",\"data\":{\"trade_id\":\"t1\","
                    + "\"trade_title\":\"满级号出售\",\"game_name\":\"星河远征\",\"trade_price\":\"88\"}}").getBytes()), "grp1", null);
        });
        Jobs.waitFor("custom messages", () -> find(chatLayout(), "满级号出售") != null);
        // "拼手气福包" is not in the packet's payload, so the packet row supplies it itself.
        assertTrue(find(chatLayout(), "新春快乐") != null && find(chatLayout(), "拼手气福包") != null);

        // 点别人的头像：成员资料页
        View msg = find(chatLayout().getMessageLayout(), "你好");
        // Climbs from the text to the direct child of the message layout, which is the whole
        // message row; the sender's avatar left_user_icon_view is found inside it.
        while (msg.getParent() != chatLayout().getMessageLayout()) {
            msg = (View) msg.getParent();
        }
        click(MResourceUtils.getView(msg, "left_user_icon_view"));
        waitPage(UserDetailFragment.class);
        // The member detail page shows the nickname the member set with setSelfInfo above.
        Jobs.waitFor("member name", () -> "小李".equals(((TextView) v("name")).getText().toString()));
        click(v("top_return"));
        waitPage(FirstFragment.class);

        // 输入 @：选群成员页，选中的成员填进输入框
        input.getText().append("@");
        waitPage(GroupAtSelectFragment.class);
        Jobs.waitFor("members", () -> find(top().getView(), "小李") != null);
        // A plain performClick ticks the member without the half-second wait that click() adds.
        find(top().getView(), "小李").performClick(); // 勾选
        click(v("sure"));
        waitPage(FirstFragment.class);
        // The picked name replaces the typed "@" rather than following it, and ends with a space.
        assertEquals("@小李 ", input.getText().toString());

        // 标题栏的“公告”：本群的群公告，返回回到面板
        click(MResourceUtils.getView(chatLayout(), "title_right2_icon"));
        waitPage(AnnouncementFragment.class);
        Jobs.waitFor("announcements", () -> find(top().getView(), "文明聊天") != null);
        // Only the announcements of the open group are listed: the second group's rules must not
        // appear.
        assertTrue(find(top().getView(), "防沉迷提示") != null && find(top().getView(), "二群群规") == null);
        click(v("top_return"));
        waitPage(FirstFragment.class);

        // 在别的页签时新消息计入群聊页签的未读数，回到群聊清零
        click(v("user_fram"));
        asMember(other, () -> V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), "grp1", null));
        TextView unread = v("msg_total_unread");
        // One message while away shows a badge of 1; returning to the chat tab hides it.
        Jobs.waitFor("unread", () -> unread.isShown() && unread.getText().toString().equals("1"));
        click(v("chat_fram"));
        Jobs.waitFor("read", () -> !unread.isShown());

        // 在群聊页签关上面板：其间的消息也计未读，再开的面板显示，打开群聊清零
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "all_rel"));
        Jobs.waitFor("panel closed", () -> !unread.isAttachedToWindow());
        asMember(other, () -> {
            V2TIMManager im = V2TIMManager.getMessageManager();
            im.sendMessage(im.createTextMessage("一"), "grp1", null);
            im.sendMessage(im.createTextMessage("二"), "grp1", null);
        });
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        // The check `!= unread` ensures the badge belongs to a newly built panel, not the closed
        // one.
        Jobs.waitFor("new panel", () -> top() instanceof FirstFragment && top().getView() != null && v("msg_total_unread") != unread);
        TextView badge = v("msg_total_unread");
        // Both messages sent while the panel was closed count, so the new panel's badge reads 2.
        Jobs.waitFor("unread 2", () -> badge.isShown() && badge.getText().toString().equals("2"));
        click(v("chat_fram"));
        Jobs.waitFor("read", () -> !badge.isShown());

        // 退出登录也退出聊天
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_out_txt"));
        // Logging out of the SDK also logs the chat service out, so it reports no login user.
        Jobs.waitFor("im logout", () -> V2TIMManager.getInstance().getLoginUser() == null);
    }

    /** Rules of the group status: joining needs a bound phone; a group the server says the player is in opens at once. */
    @Test
    public void joinNeedsPhoneAndServerJoinedGroupOpensDirectly() {
        // 账号注册（未绑手机），如登录页登录后那样进入游戏
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        waitPage(AccountLoginFragment.class);
        // "u" plus up to nine digits of nanoTime, so each run registers a new name.
        String name = "u" + System.nanoTime() % 1000000000L;
        // The empty braces make an anonymous subclass, which keeps UserLoginBean as the type
        // argument in its generic superclass.
        UserLoginBean bean = new ParserUtils<UserLoginBean>() {
        }.parse(new NormalRegisterModel().normalRegister(name, "123456").blockingFirst()).getData();
        CommUtils.loginSuccess(bean, name, "123456");
        CommUtils.loginXiaoHaoNext(activity, bean.getAltaccount());
        // Entering the game logs the chat service in under the bean's id; the panel is opened only
        // after that.
        Jobs.waitFor("im login", () -> bean.getId().equals(V2TIMManager.getInstance().getLoginUser()));
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        waitPage(FirstFragment.class);

        click(v("chat_fram"));
        Jobs.waitFor("groups", () -> FirstFragment.getChatFragment() != null && find(chat(), "玩家交流二群") != null);
        click(MResourceUtils.getView((View) find(chat(), "玩家交流二群").getParent().getParent(), "btn"));
        // Without a bound phone, tapping join opens the BindPhone dialog and the chat view stays
        // hidden.
        Jobs.waitFor("bind dialog", () -> activity.getFragmentManager().findFragmentByTag("BindPhone") != null);
        assertFalse(chatLayout().isShown());

        // 另一处加入了群（服务端记着），群里已有消息：再打开面板，群聊页直接是这个群
        String other = "m" + System.nanoTime();
        List<V2TIMMessage> received = new ArrayList<>();
        asMember(other, () -> {
            // The other member joins grp2 and posts a message before the player's status changes,
            // so that message is history by the time the player opens the group.
            V2TIMManager.getInstance().joinGroup("grp2", "", null);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    received.add(msg);
                }
            });
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("欢迎新人"), "grp2", null);
        });
        // Marks grp2 as joined on the server with status "join", as if the player had joined
        // elsewhere.
        new ChatModel().updateChatStatus("grp2", "join").blockingFirst();
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
        // A null chat fragment proves the panel is new, so the chat tab loads the server's status
        // afresh.
        Jobs.waitFor("new panel", () -> top() instanceof FirstFragment && FirstFragment.getChatFragment() == null);
        click(v("chat_fram"));
        Jobs.waitFor("history", () -> FirstFragment.getChatFragment() != null && find(chatLayout(), "欢迎新人") != null);
        // The chat opens straight into grp2, with its name shown and no join button needed.
        assertTrue(find(chatLayout(), "玩家交流二群") != null);
        // 也已进入聊天服务的群：发得出去
        ((EditText) MResourceUtils.getView(chatLayout(), "chat_message_input")).setText("谢谢");
        click(MResourceUtils.getView(chatLayout(), "send_btn"));
        // The reply reaching the member shows the player was also put into the chat service's
        // group, not just shown its history.
        Jobs.waitFor("delivered", () -> !received.isEmpty());
    }

    /**
     * Valid only after the chat tab was opened, since getChatFragment() is null before that.
     */
    static View chat() {
        return FirstFragment.getChatFragment().getView();
    }

    /**
     * The chat view of the open group inside the chat tab, found by resource name.
     */
    static ChatLayout chatLayout() {
        return MResourceUtils.getView(chat(), "chat_layout");
    }
}
