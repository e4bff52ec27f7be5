package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.NoBean;

/**
 * Binds ParserUtils to NoBean for the report calls of ResponseObserver. The observer is only stored.
 */
class JsonResponseParser extends ParserUtils<NoBean> {
    final ResponseObserver observer;

    JsonResponseParser(ResponseObserver observer) {
        this.observer = observer;
    }
}
