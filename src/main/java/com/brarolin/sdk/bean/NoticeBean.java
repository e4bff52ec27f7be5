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
        private String name;
        private long addtime;

        public Item() {
        }

        /**
         * 读取顺序必须和 writeToParcel 的写入顺序一致。
         */
        protected Item(Parcel in) {
            name = in.readString();
            addtime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeLong(addtime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public String getName() {
            return name;
        }

        public long getAddtime() {
            return addtime;
        }
    }
}
