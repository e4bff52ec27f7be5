package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新检查结果，status 为 1 或 2 时显示更新页。
 */
public class UpdateInfoBean implements Parcelable {
    private int status;

    public UpdateInfoBean() {
    }

    /**
     * 读取顺序必须和 writeToParcel 的写入顺序一致。
     */
    protected UpdateInfoBean(Parcel in) {
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateInfoBean> CREATOR = new Creator<UpdateInfoBean>() {
        @Override
        public UpdateInfoBean createFromParcel(Parcel in) {
            return new UpdateInfoBean(in);
        }

        @Override
        public UpdateInfoBean[] newArray(int size) {
            return new UpdateInfoBean[size];
        }
    };

    public int getStatus() {
        return status;
    }
}
