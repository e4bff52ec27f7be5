// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

/** The one client object that V2TIMManager.getInstance hands out. */
public class V2TIMManagerImpl extends V2TIMManager {
    V2TIMManagerImpl() {
    }
}
