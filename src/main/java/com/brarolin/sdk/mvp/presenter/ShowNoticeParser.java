/*
 * ParserUtils typed with NoBean, created by ShowNoticeObserver for each show-notice response it
 * parses.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ShowNoticeParser extends ParserUtils<NoBean> {
    final ShowNoticeObserver observer;
    ShowNoticeParser(ShowNoticeObserver observer) {
        this.observer = observer;
    }
}
