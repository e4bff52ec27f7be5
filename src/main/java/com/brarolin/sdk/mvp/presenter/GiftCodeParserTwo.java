package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Parses responses into GiftCodeBean, keeping the given observer.
 */
class GiftCodeParserTwo extends ParserUtils<GiftCodeBean> {
    final GiftCodeObserverTwo observer;

    GiftCodeParserTwo(GiftCodeObserverTwo observer) {
        this.observer = observer;
    }
}
