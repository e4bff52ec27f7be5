// Stand-in for the chat service and its client library: the service can't be had, so this keeps
// groups, members, user profiles, messages, unread counts and drafts in this process and hands the
// sent messages to the listeners of the other members on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One object serves what the real library splits into the manager, the group manager, the message
 * manager and the conversation manager. Listeners belong to the user logged in when they were
 * added, so logging in as another user in the same process acts as another member.
 */
public abstract class V2TIMManager {
    private static V2TIMManager sInstance;

    /** 服务端数据：用户资料、群（成员和消息）、未读数（用户 + 空格 + 群 id）、草稿 */
    private static final Map<String, V2TIMUserFullInfo> sUsers = new HashMap<>();
    private static final Map<String, Group> sGroups = new HashMap<>();
    private static final Map<String, Integer> sUnread = new HashMap<>();
    private static final Map<String, String> sDrafts = new HashMap<>();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Map<V2TIMAdvancedMsgListener, String> mMsgListeners = new LinkedHashMap<>();
    private final Map<V2TIMConversationListener, String> mConvListeners = new LinkedHashMap<>();
    private boolean mInited;
    private String mLoginUser;

    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Map<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
    }

    public static V2TIMManager getInstance() {
        if (sInstance == null) {
            sInstance = new V2TIMManagerImpl();
        }
        return sInstance;
    }

    public static V2TIMManager getGroupManager() {
        return getInstance();
    }

    public static V2TIMManager getMessageManager() {
        return getInstance();
    }

    public static V2TIMManager getConversationManager() {
        return getInstance();
    }

    /**
     * Here only a context is taken and any non-null one succeeds, while the real initSDK also
     * needs the app's SDKAppID.
     */
    public boolean initSDK(Context context) {
        mInited = context != null;
        return mInited;
    }

    /**
     * The userSig is ignored here and any non-empty userID logs in, while the real service checks
     * the signature and rejects a bad one.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!mInited) {
            fail(callback, 6013, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID)) {
            fail(callback, 6017, "invalid userID");
        } else {
            mLoginUser = userID;
            if (!sUsers.containsKey(userID)) {
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = userID;
                sUsers.put(userID, info);
            }
            ok(callback, null);
        }
    }

    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        ok(callback, null);
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = sUsers.get(mLoginUser);
        self.setNickname(info.getNickName());
        self.setFaceUrl(info.getFaceUrl());
        ok(callback, null);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            if (sUsers.containsKey(id)) {
                list.add(sUsers.get(id));
            }
        }
        ok(callback, list);
    }

    /**
     * The back end names the groups; the first member who joins one opens it here.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // Joining an unknown id creates the group here, while the real service fails the join for
        // a group that does not exist.
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, 10015, "invalid groupID");
            return;
        }
        Group group = sGroups.get(groupID);
        if (group == null) {
            group = new Group();
            sGroups.put(groupID, group);
        }
        if (group.members.containsKey(mLoginUser)) {
            fail(callback, 10013, "already group member");
            return;
        }
        V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
        member.userID = mLoginUser;
        member.joinTime = System.currentTimeMillis() / 1000;
        group.members.put(mLoginUser, member);
        ok(callback, null);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : groupIDList) {
            Group group = sGroups.get(id);
            list.add(new V2TIMGroupInfoResult(group == null ? null : group.info));
        }
        ok(callback, list);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        Group group = sGroups.get(groupID);
        if (group == null) {
            fail(callback, 10010, "group not found");
            return;
        }
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        for (String id : memberList) {
            if (group.members.containsKey(id)) {
                list.add(withProfile(group.members.get(id)));
            }
        }
        ok(callback, list);
    }

    /**
     * Here every member comes back in one list, while the real call takes a role filter and a
     * nextSeq, and pages its results in a V2TIMGroupMemberInfoResult.
     */
    public void getGroupMemberList(String groupID, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        Group group = sGroups.get(groupID);
        if (group == null) {
            fail(callback, 10010, "group not found");
            return;
        }
        getGroupMembersInfo(groupID, new ArrayList<>(group.members.keySet()), callback);
    }

    private static V2TIMGroupMemberFullInfo withProfile(V2TIMGroupMemberFullInfo member) {
        V2TIMUserFullInfo user = sUsers.get(member.userID);
        if (user != null) {
            member.nickName = user.getNickName();
            member.faceUrl = user.getFaceUrl();
        }
        return member;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.textElem = new V2TIMTextElem(text);
        msg.self = true;
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.customElem = new V2TIMCustomElem(data);
        msg.self = true;
        return msg;
    }

    /**
     * Stores the message in the group, counts it unread for the other members and hands a copy to
     * their listeners.
     */
    public void sendMessage(V2TIMMessage msg, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        // Only a group id is taken here, while the real sendMessage also takes a receiver, a
        // priority, an online-only flag and offline push info, reports through a V2TIMSendCallback
        // and returns the message id.
        Group group = sGroups.get(groupID);
        if (mLoginUser == null || group == null || !group.members.containsKey(mLoginUser)) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(callback, mLoginUser == null ? 6014 : 10007, mLoginUser == null ? "not logged in" : "not a group member");
            return;
        }
        V2TIMGroupMemberFullInfo member = withProfile(group.members.get(mLoginUser));
        msg.msgID = UUID.randomUUID().toString();
        msg.sender = mLoginUser;
        msg.nickName = member.nickName;
        msg.faceUrl = member.faceUrl;
        msg.nameCard = member.nameCard;
        msg.groupID = groupID;
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        final V2TIMMessage stored = msg.copy(false);
        group.messages.add(stored);
        for (String id : group.members.keySet()) {
            if (!id.equals(mLoginUser)) {
                String key = id + " " + groupID;
                sUnread.put(key, (sUnread.containsKey(key) ? sUnread.get(key) : 0) + 1);
                notifyUnread(id);
            }
        }
        for (Map.Entry<V2TIMAdvancedMsgListener, String> e : new ArrayList<>(mMsgListeners.entrySet())) {
            final V2TIMAdvancedMsgListener listener = e.getKey();
            if (!e.getValue().equals(mLoginUser) && group.members.containsKey(e.getValue())) {
                mMain.post(() -> listener.onRecvNewMessage(stored.copy(false)));
            }
        }
        ok(callback, msg);
    }

    /** The newest count messages of the group, oldest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Here the list is oldest first with no paging, while the real call takes a last message
        // to page back from and lists the newest first.
        Group group = sGroups.get(groupID);
        if (group == null) {
            fail(callback, 10010, "group not found");
            return;
        }
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : group.messages.subList(Math.max(0, group.messages.size() - count), group.messages.size())) {
            list.add(m.copy(m.sender.equals(mLoginUser)));
        }
        ok(callback, list);
    }

    /**
     * A listener added while logged out is dropped here, while the real library accepts listeners
     * before login.
     */
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (mLoginUser != null) {
            mMsgListeners.put(listener, mLoginUser);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        mMsgListeners.remove(listener);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        sUnread.remove(mLoginUser + " " + groupID);
        notifyUnread(mLoginUser);
        ok(callback, null);
    }

    /** Group conversations are named "group_" + the group id. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        Integer unread = sUnread.get(mLoginUser + " " + conversationID.replaceFirst("^group_", ""));
        ok(callback, new V2TIMConversation(unread == null ? 0 : unread, sDrafts.get(mLoginUser + " " + conversationID)));
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        sDrafts.put(mLoginUser + " " + conversationID, draftText);
        ok(callback, null);
    }

    /**
     * As with the message listener, one added while logged out is dropped here, while the real
     * library accepts it before login.
     */
    public void addConversationListener(V2TIMConversationListener listener) {
        if (mLoginUser != null) {
            mConvListeners.put(listener, mLoginUser);
            notifyUnread(mLoginUser);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        mConvListeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (mLoginUser == null) {
            fail(callback, 6014, "not logged in");
            return;
        }
        ok(callback, totalUnread(mLoginUser));
    }

    private long totalUnread(String userID) {
        long total = 0;
        for (Map.Entry<String, Integer> e : sUnread.entrySet()) {
            if (e.getKey().startsWith(userID + " ")) {
                total += e.getValue();
            }
        }
        return total;
    }

    private void notifyUnread(String userID) {
        final long count = totalUnread(userID);
        for (Map.Entry<V2TIMConversationListener, String> e : mConvListeners.entrySet()) {
            final V2TIMConversationListener listener = e.getKey();
            if (e.getValue().equals(userID)) {
                mMain.post(() -> listener.onTotalUnreadMessageCountChanged(count));
            }
        }
    }

    private void ok(Object callback, Object value) {
        if (callback != null) {
            mMain.post(() -> {
                if (callback instanceof V2TIMCallback) {
                    ((V2TIMCallback) callback).onSuccess();
                } else {
                    ((V2TIMValueCallback<Object>) callback).onSuccess(value);
                }
            });
        }
    }

    private void fail(Object callback, int code, String desc) {
        if (callback != null) {
            mMain.post(() -> {
                if (callback instanceof V2TIMCallback) {
                    ((V2TIMCallback) callback).onError(code, desc);
                } else {
                    ((V2TIMValueCallback<?>) callback).onError(code, desc);
                }
            });
        }
    }
}
