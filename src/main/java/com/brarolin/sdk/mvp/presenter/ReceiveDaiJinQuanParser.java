/*
 * Decrypts and parses a reply with no data into JsonBean<NoBean> for ReceiveDaiJinQuanObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ReceiveDaiJinQuanParser extends ParserUtils<NoBean> {
    /**
     * Only stored here; parse never reads it.
     */
    final ReceiveDaiJinQuanObserver observer;
    ReceiveDaiJinQuanParser(ReceiveDaiJinQuanObserver observer) { super(); this.observer = observer; }
}
