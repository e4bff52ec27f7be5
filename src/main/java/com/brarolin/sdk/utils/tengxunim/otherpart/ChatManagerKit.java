/*
 * Drives one group chat. setChatInfo registers this object as the SDK message listener, joins the
 * group and looks up the user's own member role, then loads the conversation draft and the latest
 * history into the ChatProvider. Outgoing text goes through sendMessage or resendMessage, which
 * put the message in the provider before the server call and update its status when the call
 * answers. Incoming messages for the current group arrive through onRecvNewMessage. The provider's
 * list is the state shared with MessageLayout, and setChatInfo must run before any send because
 * send reads mChatInfo's id.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.tengxunim.TxImUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个群聊的收发：加载历史、发送、接收新消息、已读上报
 */
public class ChatManagerKit extends V2TIMAdvancedMsgListener {
    /**
     * Upper bound on the messages fetched when the chat opens; this class never loads older ones.
     */
    private static final int HISTORY_COUNT = 100;

    private final ChatProvider mProvider = new ChatProvider();
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    /** 群聊页建好时即在显示，离开（thePause）后为 false，在显示时收到的消息即已读 */
    private boolean mChatShow = true;
    /**
     * Own group role, filled in asynchronously after joining. It stays 0 until the member lookup
     * answers, or if the lookup returns nobody, and it is stamped into every outgoing message's
     * cloud data.
     */
    private int mSelfRole;

    ChatManagerKit(MessageLayout messageLayout, InputLayout inputLayout) {
        mMessageLayout = messageLayout;
        mInputLayout = inputLayout;
        // The layout builds its adapter over this kit's provider list here; mProvider is already
        // set because field initializers run before the constructor body.
        messageLayout.setChatManager(this);
    }

    public ChatProvider getDataSource() {
        return mProvider;
    }

    public void setChatFragmentShow(boolean show) {
        mChatShow = show;
    }

    public void groupReadReport(String groupId) {
        // Marks the group conversation read on the server; no callback is passed, so the outcome
        // is not observed here.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, null);
    }

    /**
     * 先确认已在群中（服务端说已加入的群在聊天服务也加入），再取自己的群角色、草稿和历史消息
     */
    void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        // Removing before adding leaves a single registration when setChatInfo is called again, so
        // each new message is not handled twice.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this);
        final String groupId = chatInfo.getId();
        TxImUtils.getInstance().joinGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                List<String> self = new ArrayList<>();
                self.add(V2TIMManager.getInstance().getLoginUser());
                // Only the login user is queried, and the role is taken from the first entry
                // returned.
                V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, self, new Callback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                        mSelfRole = members.isEmpty() ? 0 : members.get(0).getRole();
                    }
                });
                // History loading starts as soon as the role request is issued, without waiting
                // for its answer, so a message sent very early may still carry role 0.
                loadMessages(groupId);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure nothing is loaded, but the message listener added above stays
                // registered.
                CommUtils.showToast(mMessageLayout.getContext(), "进入群聊失败：" + desc);
            }
        });
    }

    private void loadMessages(final String groupId) {
        // A group's conversation id is the group id prefixed with "group_"; InputLayout.setDraft
        // uses the same form, so a draft saved there is read back here.
        V2TIMManager.getConversationManager().getConversation(String.format("group_%s", groupId), new Callback<V2TIMConversation>() {
            @Override
            public void onSuccess(final V2TIMConversation conversation) {
                // The draft is restored before the history request goes out.
                mInputLayout.setChatInfo(mChatInfo, conversation.getDraftText());
                V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, HISTORY_COUNT, new Callback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        List<MessageInfo> list = new ArrayList<>();
                        for (V2TIMMessage message : messages) {
                            list.add(MessageInfoUtil.createMessageInfo(message));
                        }
                        // The conversation's unread count marks where unread messages begin; for
                        // example, 100 loaded with 5 unread gives a start position of 95.
                        mProvider.setMessages(list, conversation.getUnreadCount());
                        mMessageLayout.scrollToEnd();
                        // Messages count as read only if the chat is on screen when they load.
                        if (mChatShow) {
                            groupReadReport(groupId);
                        }
                    }
                });
            }
        });
    }

    void sendMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        // The sender's role and VIP flag ride along as JSON; for example, role 300 and a VIP user
        // give {"ownerRole":300,"ownerIsVip":1}.
        message.setCloudCustomData(new Gson().toJson(new MessageInfo.CloudCustomData(mSelfRole, CommUtils.userIsVip() ? 1 : 0)));
        MessageInfo info = MessageInfoUtil.createMessageInfo(message);
        // The message is added before sending so it shows at once; send then marks it as sending.
        mProvider.addMessage(info);
        mMessageLayout.onNewMessage(true);
        send(info);
    }

    void resendMessage(MessageInfo info) {
        // A failed message is taken out and appended again, so it reappears as the newest row.
        mProvider.getDataSource().remove(info);
        mProvider.addMessage(info);
        mMessageLayout.onNewMessage(true);
        send(info);
    }

    private void send(final MessageInfo info) {
        // Set before the call so the row shows progress; either callback then replaces this
        // status.
        info.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                // The server's message replaces the wrapped one, and status, self flag and cloud
                // data are read again from it.
                MessageInfoUtil.setMessageInfoCommonAttributes(info, message);
                mProvider.notifyChanged();
            }

            @Override
            public void onError(int code, String desc) {
                info.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
                mProvider.notifyChanged();
                CommUtils.showToast(mMessageLayout.getContext(), "发送失败：" + desc);
            }
        });
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        // Ignores messages that arrive before a chat is set or that belong to another group.
        if (mChatInfo == null || !mChatInfo.getId().equals(msg.getGroupID())) {
            return;
        }
        mProvider.addMessage(MessageInfoUtil.createMessageInfo(msg));
        if (mChatShow) {
            groupReadReport(mChatInfo.getId());
        }
        // false means the list scrolls only when the user is already at the bottom; otherwise the
        // new-message count rises.
        mMessageLayout.onNewMessage(false);
    }

    /**
     * 失败时这里无事可做：列表保持原样
     */
    private abstract static class Callback<T> implements V2TIMValueCallback<T> {
        @Override
        public void onError(int code, String desc) {
        }
    }
}
