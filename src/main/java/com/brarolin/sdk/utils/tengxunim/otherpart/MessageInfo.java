/*
 * UI-side record of one message that wraps the SDK message held in UiMessage. setTimMessage copies
 * the sender flag and status from it and parses its cloud custom data, and the row classes read
 * these results. All of its own fields are transient.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 一条消息的界面数据。msgType 0 为文字，自定义消息由 TUIChatControllerListener 给出自己的类型
 */
public class MessageInfo extends UiMessage implements IBaseInfo {
    // transient：同 UiMessage.message
    private transient int msgType;
    private transient int status;
    private transient boolean self;
    private transient String extra;
    private transient CloudCustomData cloudCustomData;

    public V2TIMMessage getTimMessage() {
        return message;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * 1 发送中，2 成功，3 失败
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isGroup() {
        // Counts as a group message when the wrapped message has a group ID; with no wrapped
        // message it does not.
        return message != null && message.getGroupID() != null;
    }

    /**
     * 群消息没有对方已读
     */
    public boolean isPeerRead() {
        return false;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public CloudCustomData getCloudCustomData() {
        return cloudCustomData;
    }

    /**
     * Package-private; code outside the package sets it through MessageInfoUtil.
     */
    void setTimMessage(V2TIMMessage timMessage) {
        message = timMessage;
        self = timMessage.isSelf();
        status = timMessage.getStatus();
        try {
            // Parses JSON such as {"ownerRole":400,"ownerIsVip":1}. Missing or unparseable data
            // leaves cloudCustomData null, so readers must check for null.
            cloudCustomData = new Gson().fromJson(timMessage.getCloudCustomData(), CloudCustomData.class);
        } catch (Exception e) {
            cloudCustomData = null;
        }
    }

    /**
     * 发送者附在消息上的身份：群角色（400 群主，300 管理员）和是否月卡用户
     */
    public static class CloudCustomData {
        /**
         * These field names are the JSON keys, so renaming them changes what is written into
         * messages and what can be read back.
         */
        private int ownerRole;
        private int ownerIsVip;

        public CloudCustomData(int ownerRole, int ownerIsVip) {
            this.ownerRole = ownerRole;
            this.ownerIsVip = ownerIsVip;
        }

        public int getOwnerRole() {
            return ownerRole;
        }

        public int getOwnerIsVip() {
            return ownerIsVip;
        }
    }
}
