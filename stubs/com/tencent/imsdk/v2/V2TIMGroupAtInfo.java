// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

/** One @ of a conversation: 1 for "@ me", 2 for "@ all". */
public class V2TIMGroupAtInfo {
    private int atType;

    public int getAtType() {
        return atType;
    }
}
