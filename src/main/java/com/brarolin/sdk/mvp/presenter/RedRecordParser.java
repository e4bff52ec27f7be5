/*
 * Parser typed to RedRecordBean, yielding the JsonBean<RedRecordBean> read by RedRecordObserver,
 * whose reference it keeps.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.ParserUtils;

class RedRecordParser extends ParserUtils<RedRecordBean> {
    final RedRecordObserver observer;

    RedRecordParser(RedRecordObserver observer) {
        super();
        this.observer = observer;
    }
}
