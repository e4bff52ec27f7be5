/*
 * Mutable list of per-user, per-message claim records. Unlike the response beans, every field has
 * a setter, so it can be built and updated locally before it is saved.
 */
package com.brarolin.sdk.bean;

import java.util.List;

/**
 * 本地保存的红包领取状态，按用户和消息 id 记录。
 */
public class RedStatusNeedBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One record keyed by userId and msgId; status is an int code and time a long, both set by the
     * caller.
     */
    public static class Item {
        private String userId;
        private String msgId;
        private int status;
        private long time;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
