/*
 * ParserUtils typed with XiaDanBean, created by CreateOrderObserver for each order-creation
 * response it parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaDanBean;
import com.brarolin.sdk.utils.ParserUtils;

class CreateOrderParser extends ParserUtils<XiaDanBean> {

    final CreateOrderObserver observer;
    CreateOrderParser(CreateOrderObserver observer) {
        this.observer = observer;
    }
}
