/*
 * Plain holder of an id and a display nickname; the "everyone" row in ContactListView sets only
 * the nickname.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 联系人列表的一项
 */
public class ContactItemBean {
    private String id;
    private String nickname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
