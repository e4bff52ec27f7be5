/*
 * Fixes ParserUtils to XiaoHaoBean for the sub-account list response and keeps its observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.ParserUtils;

class SmallAccountListParser extends ParserUtils<XiaoHaoBean> {

    final SmallAccountListObserver observer;

    SmallAccountListParser(SmallAccountListObserver observer){
        this.observer = observer;
    }
}
