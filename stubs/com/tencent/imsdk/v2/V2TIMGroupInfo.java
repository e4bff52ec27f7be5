// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    boolean allMuted;

    public boolean isAllMuted() {
        return allMuted;
    }
}
