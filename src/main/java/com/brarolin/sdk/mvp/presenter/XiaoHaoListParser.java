/*
 * Parser typed to XiaoHaoBean, producing the JsonBean<XiaoHaoBean> that XiaoHaoListObserver reads.
 * It holds that observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.ParserUtils;

class XiaoHaoListParser extends ParserUtils<XiaoHaoBean> {
    final XiaoHaoListObserver observer;

    XiaoHaoListParser(XiaoHaoListObserver observer) {
        super();
        this.observer = observer;
    }
}
