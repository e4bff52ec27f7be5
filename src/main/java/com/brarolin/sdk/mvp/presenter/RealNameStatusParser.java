/*
 * Parser typed to RealStatusBean, producing the JsonBean<RealStatusBean> that
 * RealNameStatusObserver reads. It holds that observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class RealNameStatusParser extends ParserUtils<RealStatusBean> {
    final RealNameStatusObserver observer;

    RealNameStatusParser(RealNameStatusObserver observer) {
        super();
        this.observer = observer;
    }
}
