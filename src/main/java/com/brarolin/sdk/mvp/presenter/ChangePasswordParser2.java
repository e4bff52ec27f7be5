package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Builds a JsonBean of NoBean for ChangePasswordObserver2. The observer is only stored.
 */
class ChangePasswordParser2 extends ParserUtils<NoBean> {
    final ChangePasswordObserver2 observer;

    ChangePasswordParser2(ChangePasswordObserver2 observer) {
        super();
        this.observer = observer;
    }
}
