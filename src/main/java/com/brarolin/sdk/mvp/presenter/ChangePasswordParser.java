/*
 * ParserUtils fixed to NoBean, so parse yields a JsonBean<NoBean>; it keeps the observer that
 * created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ChangePasswordParser extends ParserUtils<NoBean> {
    final ChangePasswordObserver observer;

    ChangePasswordParser(ChangePasswordObserver observer) {
        this.observer = observer;
    }
}
