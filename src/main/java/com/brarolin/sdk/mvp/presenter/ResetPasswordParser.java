/*
 * Fixes ParserUtils to NoBean for the reset password response and keeps its observer.
 */
package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

class ResetPasswordParser extends ParserUtils<NoBean>{

    final ResetPasswordObserver observer;

    ResetPasswordParser(ResetPasswordObserver observer){
        this.observer = observer;
    }
}
