/*
 * Announcement list response: an ArrayList of GgBean, each holding a title, body text and url as
 * read-only strings.
 */
package com.brarolin.sdk.bean;

import java.util.ArrayList;

public class GongGaoBean {
    /**
     * Declared as ArrayList rather than List, so callers receive the concrete type.
     */
    private ArrayList<GgBean> list;

    public ArrayList<GgBean> getList() {
        return list;
    }

    public static class GgBean {
        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
