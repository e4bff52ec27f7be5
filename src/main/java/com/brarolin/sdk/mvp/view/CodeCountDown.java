/*
 * A 60-second countdown on the code button. begin disables the button and starts ticking. Each
 * tick shows the whole seconds left, so 42500 ms shows 42秒. Finishing re-enables the button.
 */
package com.brarolin.sdk.mvp.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时，计时中按钮不可点。
 */
class CodeCountDown extends CountDownTimer {
    private final TextView btn;

    CodeCountDown(TextView btn) {
        super(60000, 1000);
        this.btn = btn;
    }

    void begin() {
        btn.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        btn.setEnabled(true);
        btn.setText("重新获取");
    }
}
