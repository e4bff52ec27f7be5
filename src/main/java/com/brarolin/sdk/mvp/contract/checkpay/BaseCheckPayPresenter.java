/*
 * Declares one order check that takes a payment number and a token.
 */
package com.brarolin.sdk.mvp.contract.checkpay;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class BaseCheckPayPresenter extends BasePresenter<CheckPayView, CheckPayModel> {
    public abstract void checkPayOrder(String paymentNo, String token);
}
