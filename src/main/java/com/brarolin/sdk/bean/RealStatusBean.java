package com.brarolin.sdk.bean;

/**
 * 实名状态，1 已实名，0 未实名。
 */
public class RealStatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
