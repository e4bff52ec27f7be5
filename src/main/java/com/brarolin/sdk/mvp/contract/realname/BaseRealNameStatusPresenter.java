/*
 * Presenter base that loads real-name status for a game id.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class BaseRealNameStatusPresenter extends BasePresenter<RealNameStatusView, RealNameStatusModel> {
    public abstract void loadRealNameStatus(String gameId);
}
