package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XiaoHaoPresenter extends com.brarolin.sdk.mvp.contract.xiaohao.BaseXiaoHaoPresenter {

    /**
     * Sets altAccount as the default sub-account (an empty one cancels the default) with a loading
     * view. DefaultAccountObserver receives altAccount too.
     */
    @Override
    public void setDefaultXiaoHao(String altAccount) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.setDefaultXiaoHao(altAccount)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultAccountObserver(this, altAccount));
    }

    /**
     * No loading view is shown for list pages. The refresh layout is the indicator, and
     * XiaoHaoListObserver ends it using pageIndex.
     */
    @Override
    public void loadXiaoHaoList(String userId, int pageIndex, TwinklingRefreshLayout refreshLayout) {
        mModel.loadXiaoHaoList(userId, pageIndex)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoListObserver(this, pageIndex, refreshLayout));
    }

    /**
     * userId and nickname are handed to AddXiaoHaoObserver, which passes them back to the view on
     * success.
     */
    @Override
    public void addXiaoHao(String userId, String nickname) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        mModel.addXiaoHao(userId, nickname)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddXiaoHaoObserver(this, userId, nickname));
    }
}
