/*
 * Parser typed to UserLoginBean, used by LoginObserver to turn the response into
 * JsonBean<UserLoginBean>.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

class LoginResponseParser extends ParserUtils<UserLoginBean> {
    final LoginObserver observer;

     LoginResponseParser(LoginObserver observer) {
        super();
        this.observer = observer;
    }
}
