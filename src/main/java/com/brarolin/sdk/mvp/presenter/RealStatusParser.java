/*
 * Binds ParserUtils to RealStatusBean for the status reply and keeps the observer that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class RealStatusParser extends ParserUtils<RealStatusBean> {
    final RealStatusObserver observer;

    RealStatusParser(RealStatusObserver observer) {
        this.observer = observer;
    }
}
