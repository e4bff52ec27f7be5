/*
 * More-games list response: an outer list of Item, each a game with id, name, apk name, picture,
 * description, download count and download address, all strings.
 */
package com.brarolin.sdk.bean;

import java.util.List;

public class MoreGameBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String id;
        private String gamename;
        private String apkname;
        private String pic1;
        private String content;
        /**
         * downloadnum is a String, not a number, so any sorting or arithmetic on it needs parsing
         * first.
         */
        private String downloadnum;
        private String downUrl;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getApkname() {
            return apkname;
        }

        public String getPic1() {
            return pic1;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
