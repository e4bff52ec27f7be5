/*
 * Payment callback that TestPanelView hands to showPay. It shows the result message as a toast
 * only when both the result and its message are non-empty.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.interfaces.PayCallLister;

class PayCallbackAdapter implements PayCallLister{
    PayCallbackAdapter(TestPanelView view){
        this.view=view;
    }
    private TestPanelView view;
    @Override
    public void payBackResult(PayBackBean data) {
        if (data!=null&&!TextUtils.isEmpty(data.getMsg())){
            view.showToast(data.getMsg());
        }
    }
}
