/*
 * Binds ParserUtils to UserLoginBean for the code-login reply and keeps the observer that creates
 * it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

class LoginWithCodeParser extends ParserUtils<UserLoginBean> {
    final LoginWithCodeObserver observer;

    LoginWithCodeParser(LoginWithCodeObserver observer) {
        this.observer = observer;
    }
}
