/*
 * Mutable holder for the login result: a username, a sign string and login_time as a long, each
 * with its own getter and setter.
 */
package com.brarolin.sdk.bean;

/**
 * 登录成功后回调给游戏的信息（当前小号）。
 */
public class LoginReturnBean {
    private String username;
    private String sign;
    private long login_time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }
}
