/*
 * Its single callback receives the pay status as an int.
 */
package com.brarolin.sdk.mvp.contract.checkpay;

import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 微信支付结果页：查询支付状态，失败为 -1
 */
public interface CheckPayView extends IBaseView {
    void checkOrderStatusSuccess(int payStatus);
}
