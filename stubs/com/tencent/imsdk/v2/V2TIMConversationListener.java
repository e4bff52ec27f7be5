// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

/** Told, on the main thread, how many messages its user has not read in all groups together. */
public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
