/*
 * Group-chat status response: the top-level fields describe the current group, and a nested Item
 * list carries the candidate groups with their face image and member counts, all read-only.
 */
package com.brarolin.sdk.bean;

import java.util.List;

/**
 * 群聊状态：isAdd 为 0 时未加群，list 是可加入的群。
 */
public class ChatStatusBean {
    private int isAdd;
    private String groupId;
    private String name;
    private List<Item> list;

    public int getIsAdd() {
        return isAdd;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public List<Item> getList() {
        return list;
    }

    /**
     * One candidate group entry; memberCount and maxMemberCount are plain ints, so any fullness
     * check is left to the caller.
     */
    public static class Item {
        private String groupId;
        private String name;
        private String faceUrl;
        private int memberCount;
        private int maxMemberCount;

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public int getMaxMemberCount() {
            return maxMemberCount;
        }
    }
}
