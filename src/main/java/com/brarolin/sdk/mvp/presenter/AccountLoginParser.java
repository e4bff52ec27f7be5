package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.UserLoginBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to UserLoginBean for AccountLoginObserver. The observer is only stored.
 */
class AccountLoginParser extends ParserUtils<UserLoginBean> {
    final AccountLoginObserver observer;

    AccountLoginParser(AccountLoginObserver observer) {
        this.observer = observer;
    }
}
