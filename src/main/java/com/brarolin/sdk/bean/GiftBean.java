/*
 * Gift-pack list response: the outer class only wraps a list of Item. Each Item is Parcelable so
 * it can be put into a Bundle and rebuilt field by field on the other side.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 礼包列表。
 */
public class GiftBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * 放在 FloatBean 里跨 Fragment 传递，所以要 Parcelable。
     */
    public static class Item implements Parcelable {
        /**
         * Field names follow the snake_case keys of the server data; a name-based JSON parser
         * would stop filling a renamed field.
         */
        private String id;
        private String name;
        private String card_info;
        private String card_context;
        private int card_general;
        private int card_num;
        private int remain_num;
        private int is_vip;
        private long end_time;

        /**
         * No-arg constructor leaves every field null or 0 until something fills it.
         */
        public Item() {
        }

        /**
         * 读取顺序必须和 writeToParcel 的写入顺序一致。
         */
        protected Item(Parcel in) {
            id = in.readString();
            name = in.readString();
            card_info = in.readString();
            card_context = in.readString();
            // The four ints come after the four strings, matching the write side; a new field must
            // be inserted at the same position in both methods.
            card_general = in.readInt();
            card_num = in.readInt();
            remain_num = in.readInt();
            is_vip = in.readInt();
            end_time = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nine values in a fixed order: four strings, four ints, then one long.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(card_info);
            dest.writeString(card_context);
            dest.writeInt(card_general);
            dest.writeInt(card_num);
            dest.writeInt(remain_num);
            dest.writeInt(is_vip);
            dest.writeLong(end_time);
        }

        @Override
        public int describeContents() {
            // 0 because the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android's parcel code looks this field up by name to rebuild Items, so it must stay
         * public static final and be called CREATOR.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                // Returns an array of nulls of the requested size; the caller fills the slots.
                return new Item[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCard_info() {
            return card_info;
        }

        public String getCard_context() {
            return card_context;
        }

        public int getCard_general() {
            return card_general;
        }

        public int getCard_num() {
            return card_num;
        }

        public int getRemain_num() {
            return remain_num;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
