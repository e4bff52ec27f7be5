/*
 * Customer-service contact set: five string fields (qq, qqqun, weixin, qunkeyan, official), each
 * exposed by a getter and none settable here.
 */
package com.brarolin.sdk.bean;

public class KeFuBean {
    private String qq;
    private String qqqun;
    private String weixin;
    private String qunkeyan;
    private String official;

    public String getQq() {
        return qq;
    }

    public String getQqqun() {
        return qqqun;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQunkeyan() {
        return qunkeyan;
    }

    public String getOfficial() {
        return official;
    }
}
