/*
 * Three int flags about a red packet, isLog, isAllReceive and isReceive, each read-only.
 */
package com.brarolin.sdk.bean;

public class RedStatusBean {
    private int isLog;
    private int isAllReceive;
    private int isReceive;

    public int getIsLog() {
        return isLog;
    }

    public int getIsAllReceive() {
        return isAllReceive;
    }

    public int getIsReceive() {
        return isReceive;
    }
}
