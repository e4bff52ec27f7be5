/*
 * ParserUtils typed with NoBean, created by SendCodeObserver for each send-code response it
 * parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class SendCodeParser extends ParserUtils<NoBean> {

    final SendCodeObserver observer;
    SendCodeParser(SendCodeObserver observer) {
        this.observer = observer;
    }
}
