/*
 * Update-check result made Parcelable so it can be passed along in a Bundle. It carries one int
 * status and three strings.
 */
package com.brarolin.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新检查结果，status 为 1（可选）或 2（强制）时显示更新页；version、content 为新版本号和说明，downUrl 为安装包地址。
 */
public class UpdateInfoBean implements Parcelable {
    private int status;
    private String version;
    private String content;
    private String downUrl;

    public UpdateInfoBean() {
    }

    /**
     * 读取顺序必须和 writeToParcel 的写入顺序一致。
     */
    protected UpdateInfoBean(Parcel in) {
        // The int comes first here, unlike the other Parcelable beans, because writeToParcel
        // writes status first.
        status = in.readInt();
        version = in.readString();
        content = in.readString();
        downUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is status, version, content, downUrl; the Parcel constructor must read the same
        // order.
        dest.writeInt(status);
        dest.writeString(version);
        dest.writeString(content);
        dest.writeString(downUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required public static CREATOR that Android uses to rebuild the bean from a parcel.
     */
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

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
