package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Builds a JsonBean of NoBean for AddXiaoHaoObserver. The observer is only stored.
 */
class AddXiaoHaoParser extends ParserUtils<NoBean> {
    final AddXiaoHaoObserver observer;

    AddXiaoHaoParser(AddXiaoHaoObserver observer) {
        super();
        this.observer = observer;
    }
}
