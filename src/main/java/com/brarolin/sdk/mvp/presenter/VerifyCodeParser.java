/*
 * Fixes ParserUtils to NoBean for the verification code response and keeps its observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class VerifyCodeParser extends ParserUtils<NoBean> {

    final VerifyCodeObserver observer;

    VerifyCodeParser(VerifyCodeObserver observer){
        this.observer = observer;
    }
}
