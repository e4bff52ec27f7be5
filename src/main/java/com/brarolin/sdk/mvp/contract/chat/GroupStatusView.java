package com.brarolin.sdk.mvp.contract.chat;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.mvp.contract.ChatStatusContract;
import com.brarolin.sdk.mvp.contract.groupchat.GroupChatJoinView;

/**
 * 群聊页：ChatStatusPresenter 的两个请求（群状态、加入上报）都回到这里
 */
public interface GroupStatusView extends ChatStatusContract.View, GroupChatJoinView {
    void setGroupStatus(ChatStatusBean value);
}
