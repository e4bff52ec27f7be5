/*
 * Real-name status reply with one int status and two strings, all read-only through getters.
 */
package com.brarolin.sdk.bean;

/**
 * 实名状态，1 已实名，0 未实名；realname、id_card 为脱敏后的姓名和身份证号。
 */
public class RealStatusBean {
    private int status;
    private String realname;
    private String id_card;

    public int getStatus() {
        return status;
    }

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }
}
