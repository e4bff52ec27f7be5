/*
 * verifySuccess hands back a change token together with the phone; onChangePhoneSuccess carries
 * nothing.
 */
package com.brarolin.sdk.mvp.contract.changephone;

import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 找回密码第一步：校验手机验证码得到找回凭证
 */
public interface ChangePhoneView extends IBaseView {
    void verifySuccess(String changeToken, String phone);

    void onChangePhoneSuccess();
}
