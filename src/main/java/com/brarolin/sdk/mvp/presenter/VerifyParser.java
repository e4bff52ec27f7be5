/*
 * ParserUtils typed with NoBean, created by VerifyObserver for each verification-code response it
 * parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class VerifyParser extends ParserUtils<NoBean> {

    final VerifyObserver observer;
    VerifyParser(VerifyObserver observer) {
        this.observer = observer;
    }
}
