package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XiaoHaoPresenter extends com.brarolin.sdk.mvp.contract.xiaohao.BaseXiaoHaoPresenter {

    /**
     * Loads the account detail for loginKey with a loading view. DefaultAccountObserver receives
     * loginKey too.
     */
    @Override
    public void loadAccountDetail(String loginKey) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((com.brarolin.sdk.mvp.contract.xiaohao.XiaoHaoModel) mModel).loadAccountDetail(loginKey)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultAccountObserver(this, loginKey));
    }

    /**
     * No loading view is shown for list pages. The refresh layout is the indicator, and
     * XiaoHaoListObserver ends it using pageIndex.
     */
    @Override
    public void loadXiaoHaoList(String loginKey, int pageIndex, TwinklingRefreshLayout refreshLayout) {
        ((com.brarolin.sdk.mvp.contract.xiaohao.XiaoHaoModel) mModel).loadXiaoHaoList(loginKey, pageIndex)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XiaoHaoListObserver(this, pageIndex, refreshLayout));
    }

    /**
     * loginKey and originPassword are handed to AddXiaoHaoObserver, which passes them back to
     * the view as account and password on success.
     */
    @Override
    public void changePassword(String loginKey, String originPassword) {
        mView.showLoadingView(MResourceUtils.getString(mContext, "loading"));
        ((com.brarolin.sdk.mvp.contract.xiaohao.XiaoHaoModel) mModel).changePassword(loginKey, originPassword)
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddXiaoHaoObserver(this, loginKey, originPassword));
    }
}
