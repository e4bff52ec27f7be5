/*
 * Voucher presenter base: a paged list load that also takes the refresh layout, and a claim by id
 * that also takes the list position.
 */
package com.brarolin.sdk.mvp.contract.daijinquan;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public abstract class DaiJinQuanBasePresenter extends BasePresenter<DaiJinQuanView, DaiJinQuanModel> {
    public abstract void getDaiJinQuanList(int page, TwinklingRefreshLayout refreshLayout);

    public abstract void receiveDaiJinQuan(String id, int pos);
}
