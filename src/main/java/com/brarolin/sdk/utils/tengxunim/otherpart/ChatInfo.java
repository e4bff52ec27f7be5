/*
 * Plain serializable holder of a chat's id, type and name; ChatLayout reads the name for its title
 * and passes the whole object to ChatManagerKit.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import java.io.Serializable;

/**
 * 一个聊天：id（群聊为群 id）、类型（2 群聊）和名称
 */
public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private int type;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
