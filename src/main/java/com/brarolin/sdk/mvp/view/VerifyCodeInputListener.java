/*
 * Sends a fully entered verification code to be checked, using the logged-in user's mobile number
 * from GlobalConfig as the phone.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.weight.VerificationCodeInputView;

class VerifyCodeInputListener implements VerificationCodeInputView.OnInputListener {
    final VerificationView owner;

    VerifyCodeInputListener(VerificationView view) {
        owner = view;
    }

    public void onInput() {
    }

    public void onComplete(String content) {
        String phone = "";
        if (GlobalConfig.userLoginBean != null && !TextUtils.isEmpty(GlobalConfig.userLoginBean.getMobile())) {
            phone = GlobalConfig.userLoginBean.getMobile();
        }
        // Both the mobile number and a user id must be present before the code is looked at;
        // otherwise a user-info toast is shown and nothing is sent, while an empty code gets its
        // own toast.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(CommUtils.getUserId())) {
            if (!TextUtils.isEmpty(content)) {
                owner.presenter.verifyCode(phone, content);
            } else {
                owner.showToast("获取验证码失败");
            }
        } else {
            owner.showToast("获取用户信息失败，请稍后重试");
        }
    }
}
