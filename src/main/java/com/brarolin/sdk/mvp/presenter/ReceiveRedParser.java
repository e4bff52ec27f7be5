/*
 * Binds ParserUtils to ReceiveRedBean for the claim reply and keeps the observer that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ReceiveRedBean;
import com.brarolin.sdk.utils.ParserUtils;

class ReceiveRedParser extends ParserUtils<ReceiveRedBean> {
    final ReceiveRedObserver observer;

    ReceiveRedParser(ReceiveRedObserver observer) {
        this.observer = observer;
    }
}
