/*
 * ParserUtils bound to GiftCodeBean for the list screen's gift-code responses; it keeps a
 * reference to its observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.GiftCodeBean;
import com.brarolin.sdk.utils.ParserUtils;

class GiftListCodeParser extends ParserUtils<GiftCodeBean> {
    final GiftListCodeObserver observer;

    GiftListCodeParser(GiftListCodeObserver observer) {
        this.observer = observer;
    }
}
