/*
 * Notice list response: the outer class wraps a list of Item. Each Item is Parcelable so it can
 * cross component boundaries inside a Bundle.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 公告列表。
 */
public class NoticeBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * 放在 FloatBean 里跨 Fragment 传递，所以要 Parcelable。
     */
    public static class Item implements Parcelable {
        private String id;
        private String name;
        private String content;
        /**
         * addtime is a long timestamp; its unit is not fixed in this class.
         */
        private long addtime;
        private int status;

        /**
         * Empty constructor; fields stay null or 0 until filled.
         */
        public Item() {
        }

        /**
         * 读取顺序必须和 writeToParcel 的写入顺序一致。
         */
        protected Item(Parcel in) {
            id = in.readString();
            name = in.readString();
            content = in.readString();
            // The long is read before the int, exactly as they are written; swapping these two
            // reads would misread both values.
            addtime = in.readLong();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three strings, then one long, then one int.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(content);
            dest.writeLong(addtime);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay a public static final field named CREATOR so Android can recreate Items from a
         * parcel.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        /**
         * 1 已显示过（已读），0 未读
         */
        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
