/*
 * Presenter base that claims a red packet by packet id and group id.
 */
package com.brarolin.sdk.mvp.contract.receivered;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class ReceiveRedBasePresenter extends BasePresenter<ReceiveRedView, ReceiveRedModel> {
    public abstract void receiveRed(String packetsId, String groupId);
}
