/*
 * Wraps a single int flag, isReceive, read through its getter.
 */
package com.brarolin.sdk.bean;

public class ReceiveRedBean {
    private int isReceive;

    public int getIsReceive() {
        return isReceive;
    }
}
