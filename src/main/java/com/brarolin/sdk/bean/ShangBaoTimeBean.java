/*
 * Holds one int status returned by the play-time report, read through its getter.
 */
package com.brarolin.sdk.bean;

/**
 * 防沉迷时长上报结果：0、2 强制下线，其它继续。
 */
public class ShangBaoTimeBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
