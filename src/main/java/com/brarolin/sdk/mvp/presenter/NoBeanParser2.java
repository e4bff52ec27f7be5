package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Binds ParserUtils to NoBean, so parse yields a JsonBean<NoBean>.
 */
class NoBeanParser2 extends ParserUtils<NoBean> {
    final NoBeanObserver observer;
    NoBeanParser2(NoBeanObserver observer) { super(); this.observer = observer; }
}
