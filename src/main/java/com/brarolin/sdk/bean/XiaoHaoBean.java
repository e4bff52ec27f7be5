/*
 * Sub-account list response: the outer class wraps a list, and each Item is Serializable so it can
 * be stored or put into an Intent extra.
 */
package com.brarolin.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 小号列表。
 */
public class XiaoHaoBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * Item is Serializable but the outer XiaoHaoBean is not, so only single items can be
     * serialized this way.
     */
    public static class Item implements Serializable {
        private String id;
        private String username;
        private String nickname;
        private String show_username;
        private String sign;
        private long login_time;
        /**
         * defaultSelect is the only field callers can change, through setDefaultSelect; every
         * other field is read-only.
         */
        private boolean defaultSelect;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShow_username() {
            return show_username;
        }

        public String getSign() {
            return sign;
        }

        public long getLogin_time() {
            return login_time;
        }

        public boolean isDefaultSelect() {
            return defaultSelect;
        }

        public void setDefaultSelect(boolean defaultSelect) {
            this.defaultSelect = defaultSelect;
        }
    }
}
