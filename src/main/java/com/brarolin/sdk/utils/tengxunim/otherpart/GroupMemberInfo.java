/*
 * Adds an account and a name card to a contact item; ContactListView stores the user id as the
 * account and shows the name card as the row label.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 群成员：账号和群名片
 */
public class GroupMemberInfo extends ContactItemBean {
    private String account;
    private String nameCard;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }
}
