package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to NoBean for RealNameSubmitObserver. The observer is only stored.
 */
class RealNameSubmitParser extends ParserUtils<NoBean> {
    final RealNameSubmitObserver observer;

    RealNameSubmitParser(RealNameSubmitObserver observer) {
        this.observer = observer;
    }
}
