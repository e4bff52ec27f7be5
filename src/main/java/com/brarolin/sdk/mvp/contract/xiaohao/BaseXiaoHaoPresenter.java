/*
 * Alternate account presenter base: set the default by account, load a paged list with the refresh
 * layout, and add an account by user id and nickname.
 */
package com.brarolin.sdk.mvp.contract.xiaohao;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public abstract class BaseXiaoHaoPresenter extends BasePresenter<XiaoHaoView, XiaoHaoModel> {
    public abstract void setDefaultXiaoHao(String altAccount);

    public abstract void loadXiaoHaoList(String userId, int pageIndex, TwinklingRefreshLayout refreshLayout);

    public abstract void addXiaoHao(String userId, String nickname);
}
