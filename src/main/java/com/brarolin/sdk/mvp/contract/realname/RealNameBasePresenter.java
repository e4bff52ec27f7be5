/*
 * Presenter base for MineViewContract; both the status check and the submission take only a user
 * id.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.brarolin.sdk.mvp.base.BasePresenter;

public abstract class RealNameBasePresenter extends BasePresenter<MineViewContract, RealNameModel> {
    public abstract void checkRealStatus(String userId);

    public abstract void submitRealName(String userId);
}
