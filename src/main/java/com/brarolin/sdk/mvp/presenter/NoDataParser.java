/*
 * Parser typed to NoBean, for responses whose body carries no data. It keeps its NoDataObserver.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class NoDataParser extends ParserUtils<NoBean> {
    final NoDataObserver observer;

    NoDataParser(NoDataObserver observer) {
        super();
        this.observer = observer;
    }
}
