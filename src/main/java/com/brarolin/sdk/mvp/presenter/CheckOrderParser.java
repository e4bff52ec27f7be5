/*
 * ParserUtils typed with CheckPayBean, created by CheckOrderObserver for each order-status
 * response it parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.CheckPayBean;
import com.brarolin.sdk.utils.ParserUtils;

class CheckOrderParser extends ParserUtils<CheckPayBean> {

    final CheckOrderObserver observer;
    CheckOrderParser(CheckOrderObserver observer) {
        this.observer = observer;
    }
}
