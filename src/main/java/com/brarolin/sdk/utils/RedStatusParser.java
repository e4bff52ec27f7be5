package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.RedStatusBean;

/**
 * Binds ParserUtils to RedStatusBean for RedPacketStatusObserver. The observer is only stored.
 */
class RedStatusParser extends ParserUtils<RedStatusBean> {
    final RedPacketStatusObserver observer;

    RedStatusParser(RedPacketStatusObserver observer) {
        this.observer = observer;
    }
}
