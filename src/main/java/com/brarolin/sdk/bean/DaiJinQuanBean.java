/*
 * Holds a list of Item records, each with ids, a name, a money string, a count, a receive flag and
 * two long timestamps. Callers read all values through getters, and the list and fields are filled
 * outside this class.
 */
package com.brarolin.sdk.bean;

import java.util.List;

public class DaiJinQuanBean {
    private List<Item> list;
    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String id ;
        private String create_id ;
        private String djq_name ;
        private String money ;
        private int djq_num ;
        private int is_receive ;
        private long due_time ;
        private long create_time ;

        public long getCreate_time() {
            return create_time;
        }

        public String getCreate_id() {
            return create_id;
        }

        public String getDjq_name() {
            return djq_name;
        }

        public int getDjq_num() {
            return djq_num;
        }

        public long getDue_time() {
            return due_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public String getMoney() {
            return money;
        }

        /**
         * This is the only setter, so is_receive is the one field callers can change after an Item
         * is filled; every other field is read-only from outside.
         */
        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
