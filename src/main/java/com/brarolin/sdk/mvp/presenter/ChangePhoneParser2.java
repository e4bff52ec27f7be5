package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChangePhoneBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Fixes the parse target to ChangePhoneBean, which carries the change token.
 */
class ChangePhoneParser2 extends ParserUtils<ChangePhoneBean> {

    final ChangePhoneObserver2 observer;

    ChangePhoneParser2(ChangePhoneObserver2 observer){
        this.observer = observer;
    }
}
