package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to NoBean for SendVerifyCodeObserver. The observer is only stored.
 */
class SendVerifyCodeParser extends ParserUtils<NoBean> {
    final SendVerifyCodeObserver observer;

    SendVerifyCodeParser(SendVerifyCodeObserver observer) {
        this.observer = observer;
    }
}
