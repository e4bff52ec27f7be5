// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

/** Gets the group messages that other members send, on the main thread. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
