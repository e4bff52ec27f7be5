/*
 * Login callback that TestPanelView hands to showLoginView. A successful login shows a toast
 * through the view, and logout notices are ignored.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.LoginReturnBean;
import com.brarolin.sdk.interfaces.LoginCallBack;

class LoginCallbackAdapter implements LoginCallBack {

    LoginCallbackAdapter(TestPanelView view){
        this.view=view;
    }
    private TestPanelView view;
    @Override
    public void onLoginOut(LoginReturnBean loginOutBean, int type) {

    }

    @Override
    public void onLoginSuccess(LoginReturnBean loginSuccessBean) {
        view.showToast("登陆成功");
    }
}
