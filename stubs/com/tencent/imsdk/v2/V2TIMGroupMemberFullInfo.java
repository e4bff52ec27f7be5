// Stand-in for the chat service's client library (the service can't be had): see V2TIMManager.
package com.tencent.imsdk.v2;

/** A member of a group: the profile fields are filled from the member's user profile when asked for. */
public class V2TIMGroupMemberFullInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;

    String userID;
    String nickName;
    String faceUrl;
    String nameCard;
    int role = V2TIM_GROUP_MEMBER_ROLE_MEMBER;
    long joinTime;
    long muteUntil;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    /** 200 member, 300 admin, 400 owner. */
    public int getRole() {
        return role;
    }

    /** Seconds. */
    public long getJoinTime() {
        return joinTime;
    }

    /** Seconds; 0 when not muted. */
    public long getMuteUntil() {
        return muteUntil;
    }
}
