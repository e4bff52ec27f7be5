/*
 * Separate no-data callbacks for a claim that succeeded and a claim that failed.
 */
package com.brarolin.sdk.mvp.contract.receivered;

import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 拆红包
 */
public interface ReceiveRedView extends IBaseView {
    void lingRedSuccess();

    void lingRedFail();
}
