/*
 * ParserUtils bound to NoBean for change-phone responses, keeping a reference to its observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ChangePhoneParser extends ParserUtils<NoBean> {
    final ChangePhoneObserver observer;

    ChangePhoneParser(ChangePhoneObserver observer) {
        this.observer = observer;
    }
}
