package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to NoBean for UpdatePasswordObserver. The observer is only stored.
 */
class UpdatePasswordParser extends ParserUtils<NoBean> {
    final UpdatePasswordObserver observer;

    UpdatePasswordParser(UpdatePasswordObserver observer) {
        this.observer = observer;
    }
}
