/*
 * Fixes ParserUtils to RealStatusBean for the set-default response and keeps the observer that
 * created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

class SmallAccountStatusParser extends ParserUtils<RealStatusBean> {

    final SmallAccountStatusObserver observer;

    SmallAccountStatusParser(SmallAccountStatusObserver observer){
        this.observer = observer;
    }

}
