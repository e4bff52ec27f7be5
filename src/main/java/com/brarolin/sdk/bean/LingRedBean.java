/*
 * Red-packet claim data, built up with setters and passed as a Parcelable. The Parcel constructor
 * and writeToParcel move the same six fields, five strings then one int.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领红包弹窗需要的信息。
 */
public class LingRedBean implements Parcelable {
    private String packets_id;
    private String groupId;
    private String msgId;
    private String nickName;
    private String blessStr;
    /**
     * is_log is the only int field, so it is written last and read last in the parcel.
     */
    private int is_log;

    /**
     * Empty constructor for building the bean step by step with the setters below.
     */
    public LingRedBean() {
    }

    /**
     * 读取顺序必须和 writeToParcel 的写入顺序一致。
     */
    protected LingRedBean(Parcel in) {
        packets_id = in.readString();
        groupId = in.readString();
        msgId = in.readString();
        nickName = in.readString();
        blessStr = in.readString();
        is_log = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go in the order packets_id, groupId, msgId, nickName, blessStr, then the int;
        // adding a field means appending it at the same spot in the Parcel constructor.
        dest.writeString(packets_id);
        dest.writeString(groupId);
        dest.writeString(msgId);
        dest.writeString(nickName);
        dest.writeString(blessStr);
        dest.writeInt(is_log);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Found by name by Android's parcel code when recreating the object, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<LingRedBean> CREATOR = new Creator<LingRedBean>() {
        @Override
        public LingRedBean createFromParcel(Parcel in) {
            return new LingRedBean(in);
        }

        @Override
        public LingRedBean[] newArray(int size) {
            // Array slots start as null and are filled by the caller.
            return new LingRedBean[size];
        }
    };

    public String getPackets_id() {
        return packets_id;
    }

    public void setPackets_id(String packets_id) {
        this.packets_id = packets_id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBlessStr() {
        return blessStr;
    }

    public void setBlessStr(String blessStr) {
        this.blessStr = blessStr;
    }

    public int getIs_log() {
        return is_log;
    }

    public void setIs_log(int is_log) {
        this.is_log = is_log;
    }
}
