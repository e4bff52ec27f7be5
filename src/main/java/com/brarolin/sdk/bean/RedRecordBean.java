/*
 * Red-packet record: the top-level fields describe the packet itself (sender, blessing, counts and
 * amounts). myReceive is the caller's own Item, and list holds claim entries of the same Item
 * type.
 */
package com.brarolin.sdk.bean;

import java.util.List;

/**
 * 红包记录：外层是红包本身，myReceive 是自己领到的那条。
 */
public class RedRecordBean {
    private String avatar;
    private String username;
    private String bless_text;
    private int num;
    private int receive_num;
    /**
     * money and rest_money are ints here while Item.money is a String, so totals and single claims
     * need different handling when shown or compared.
     */
    private int money;
    private int rest_money;
    private int isReceive;
    private Item myReceive;
    private List<Item> list;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getBless_text() {
        return bless_text;
    }

    public int getNum() {
        return num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public int getMoney() {
        return money;
    }

    public int getRest_money() {
        return rest_money;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public Item getMyReceive() {
        return myReceive;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * One claim row: who claimed, when (create_time as a long) and how much, as a string.
     */
    public static class Item {
        private String avatar;
        private String username;
        private long create_time;
        private String money;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
