package com.brarolin.sdk.mvp.contract.xiaohao;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public abstract class BaseXiaoHaoPresenter extends BasePresenter<XiaoHaoView, XiaoHaoModel> {
    public abstract void loadAccountDetail(String loginKey);

    public abstract void loadXiaoHaoList(String loginKey, int pageIndex, TwinklingRefreshLayout refreshLayout);

    public abstract void changePassword(String loginKey, String originPassword);
}
