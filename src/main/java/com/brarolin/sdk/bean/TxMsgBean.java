/*
 * Red-packet chat message: it extends MessageInfo and nests its payload in data, an Item holding
 * the packet id, blessing text and a method string.
 */
package com.brarolin.sdk.bean;

import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

/**
 * 聊天里的红包消息（customMsg_type 为 packet）。
 */
public class TxMsgBean extends MessageInfo {
    private Item data;

    public Item getData() {
        return data;
    }

    /**
     * Every Item field is a string with a getter only.
     */
    public static class Item {
        private String packet_id;
        private String bless_text;
        private String method;

        public String getPacket_id() {
            return packet_id;
        }

        public String getBless_text() {
            return bless_text;
        }

        public String getMethod() {
            return method;
        }
    }
}
