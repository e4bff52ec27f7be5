/*
 * Fixes ParserUtils to ChangePhoneBean so parse yields a JsonBean of ChangePhoneBean, and keeps
 * the creating observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

class AccountChangePhoneParser extends ParserUtils<ChangePhoneBean> {

    final AccountChangePhoneObserver observer;

    AccountChangePhoneParser(AccountChangePhoneObserver observer){
        this.observer = observer;
    }
}
