package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to UserLoginBean for AutoLoginObserver. The observer is only stored.
 */
class AutoLoginParser extends ParserUtils<UserLoginBean> {
    final AutoLoginObserver observer;

    AutoLoginParser(AutoLoginObserver observer) {
        this.observer = observer;
    }
}
