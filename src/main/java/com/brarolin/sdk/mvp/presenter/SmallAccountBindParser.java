/*
 * Fixes ParserUtils to NoBean for the bind response and keeps the observer that created it.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class SmallAccountBindParser extends ParserUtils<NoBean> {

    final SmallAccountBindObserver observer;

    SmallAccountBindParser(SmallAccountBindObserver observer){
        this.observer = observer;
    }
}
