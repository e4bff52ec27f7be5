// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final int unreadCount;
    private final String draftText;

    V2TIMConversation(int unreadCount, String draftText) {
        this.unreadCount = unreadCount;
        this.draftText = draftText;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getDraftText() {
        return draftText;
    }
}
