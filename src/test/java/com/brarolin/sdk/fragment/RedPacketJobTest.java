/*
 * Plays a red packet through the group chat: the player is put in group grp1 on both the server
 * and the chat service, then a fresh GM login posts a custom packet message and the player logs
 * back in. Tapping the card opens the packet page; opening it shows the records page with the
 * amount the server now reports, and back in chat the card reads 已领取 and a second tap goes
 * straight to the records.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.find;
import static com.brarolin.sdk.fragment.InGame.tap;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Red packets — a packet arrives in the group chat, is taken, and its records are shown. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @Test
    public void packetCardOpensTakesMoneyAndShowsRecordsThenCardShowsTaken() throws Exception {
        InGame.login();
        // 玩家早已加入一群（服务端与聊天服务都记着）
        InGame.post("v1/ChatTools/updateUser", "userId", InGame.userId, "groupId", "grp1");
        V2TIMManager im = V2TIMManager.getInstance();
        // joinGroup is called only once the chat login shows this player, so the join is made
        // under the player's id.
        await("chat login", () -> InGame.userId.equals(im.getLoginUser()));
        im.joinGroup("grp1", "", null);
        InGame.openPanel();
        click(view("chat_fram"));
        await("chat", () -> FirstFragment.getChatFragment() != null && find(chat(), "玩家交流一群") != null);

        // GM 在群里发福包（自定义消息），再换回玩家
        im.login("gm" + System.nanoTime(), "", null);
        V2TIMUserFullInfo gm = new V2TIMUserFullInfo();
        gm.setNickname("GM小助手");
        im.setSelfInfo(gm, null);
        im.joinGroup("grp1", "", null);
        im.sendMessage(im.createCustomMessage("{\"customMsg_type\":\"packet\",\"data\":{\"packet_id\":\"rp1\",\"bless_text\":\"开服红包\",\"method\":\"0\"}}"
                .getBytes()), "grp1", null);
        im.login(InGame.userId, "", null);

        tap(chat(), "开服红包");
        await("packet", () -> RedPacketFragment.getInstance() != null && RedPacketFragment.getInstance().isVisible());
        View packet = RedPacketFragment.getInstance().getView();
        assertEquals("GM小助手的福包", ((TextView) MResourceUtils.getView(packet, "name_txt")).getText().toString());
        click(MResourceUtils.getView(packet, "img_open"));
        await("records", () -> RedRecordFragment.getInstance() != null && RedRecordFragment.getInstance().getView() != null
                && find(RedRecordFragment.getInstance().getView(), InGame.user) != null);
        View records = RedRecordFragment.getInstance().getView();
        // The credited amount is read from the server rather than fixed; the records show it as
        // +amount and as amount followed by 平台币.
        String ptb = InGame.post("v1/Pay/getMoney", "userId", InGame.userId).getString("ptb");
        assertEquals("+" + ptb, ((TextView) MResourceUtils.getView(records, "money_txt")).getText().toString());
        assertNotNull(find(records, ptb + "平台币"));

        // 回到聊天：卡片显示已领取；再点直接看领取记录
        click(MResourceUtils.getView(records, "top_return"));
        await("card taken", () -> find(chat(), "已领取") != null);
        tap(chat(), "开服红包");
        // Requiring a view other than the earlier records view proves that a new records page
        // opened.
        await("records again", () -> RedRecordFragment.getInstance() != null && RedRecordFragment.getInstance().isVisible()
                && RedRecordFragment.getInstance().getView() != records);
    }

    /**
     * getChatFragment can be null, so callers open the chat tab and wait for it first.
     */
    static View chat() {
        return FirstFragment.getChatFragment().getView();
    }
}
