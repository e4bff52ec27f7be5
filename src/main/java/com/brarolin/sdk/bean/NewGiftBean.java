/*
 * Wraps one int status flag, read through its getter.
 */
package com.brarolin.sdk.bean;

/**
 * status 为 1 表示有新礼包。
 */
public class NewGiftBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
