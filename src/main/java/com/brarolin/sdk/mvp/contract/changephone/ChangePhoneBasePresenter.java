/*
 * Presenter base for the phone verify and change steps, bound to ChangePhoneView and
 * ChangePhoneModel.
 */
package com.brarolin.sdk.mvp.contract.changephone;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class ChangePhoneBasePresenter extends BasePresenter<ChangePhoneView, ChangePhoneModel> {
    public abstract void verifyPhone(String phone, String code);

    public abstract void changePhone(String phone, String code);
}
