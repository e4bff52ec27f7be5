/*
 * ParserUtils typed with NoBean, created by CheckCodeObserver for each check-code response it
 * parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class CheckCodeParser extends ParserUtils<NoBean> {

    final CheckCodeObserver observer;
    CheckCodeParser(CheckCodeObserver observer) {
        this.observer = observer;
    }
}
