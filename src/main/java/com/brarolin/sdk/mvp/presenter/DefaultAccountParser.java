/*
 * Fixes ParserUtils to RealStatusBean for the default sub-account response, and keeps the observer
 * that created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class DefaultAccountParser extends ParserUtils<RealStatusBean>{

    final DefaultAccountObserver observer;

    DefaultAccountParser(DefaultAccountObserver observer){
        this.observer = observer;
    }
}
