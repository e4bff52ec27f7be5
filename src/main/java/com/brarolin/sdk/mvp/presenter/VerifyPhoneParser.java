/*
 * Decrypts and parses a reply into JsonBean<ChangePhoneBean> for VerifyPhoneObserver; the observer
 * is only stored.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

class VerifyPhoneParser extends ParserUtils<ChangePhoneBean> {
    final VerifyPhoneObserver observer;

    VerifyPhoneParser(VerifyPhoneObserver observer) {
        this.observer = observer;
    }
}
