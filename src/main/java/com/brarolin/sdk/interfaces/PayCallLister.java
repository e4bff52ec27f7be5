/*
 * One callback through which the game receives a payment result as a PayBackBean.
 */
package com.brarolin.sdk.interfaces;

import com.brarolin.sdk.bean.PayBackBean;

/**
 * 游戏实现的支付结果回调
 */
public interface PayCallLister {

    void payBackResult(PayBackBean payBackBean);
}
