/*
 * Order-creation reply: a trade number plus three payment strings, one per channel (aliPay,
 * weChatPay, unionPay), all read-only.
 */
package com.brarolin.sdk.bean;

public class XiaDanBean {
    private String tradeNo;
    private String aliPay;
    private String weChatPay;
    private String unionPay;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getAliPay() {
        return aliPay;
    }

    public String getWeChatPay() {
        return weChatPay;
    }

    public String getUnionPay() {
        return unionPay;
    }
}
