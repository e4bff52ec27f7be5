/*
 * Binds ParserUtils to UserLoginBean for the registration reply and keeps the observer that
 * creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

class NormalRegisterParser extends ParserUtils<UserLoginBean> {
    final NormalRegisterObserver observer;

    NormalRegisterParser(NormalRegisterObserver observer) {
        this.observer = observer;
    }
}
