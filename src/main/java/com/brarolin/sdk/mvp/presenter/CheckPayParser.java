/*
 * Parser typed to CheckPayBean, so parse yields JsonBean<CheckPayBean>. It keeps the
 * CheckPayObserver that creates it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

class CheckPayParser extends ParserUtils<CheckPayBean> {
    final CheckPayObserver observer;

    CheckPayParser(CheckPayObserver observer) {
        super();
        this.observer = observer;
    }
}
