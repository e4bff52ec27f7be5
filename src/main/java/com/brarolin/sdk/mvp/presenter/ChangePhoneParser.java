package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses responses into ChangePhoneBean, keeping the given observer.
 */
class ChangePhoneParser extends ParserUtils<ChangePhoneBean> {
    final ChangePhoneObserver3 observer;

    ChangePhoneParser(ChangePhoneObserver3 observer) {
        this.observer = observer;
    }
}
