/*
 * Binds ParserUtils to NoBean for the check-account reply and keeps the observer that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class CheckAccountParser extends ParserUtils<NoBean> {
    final CheckAccountObserver observer;

    CheckAccountParser(CheckAccountObserver observer) {
        this.observer = observer;
    }
}
