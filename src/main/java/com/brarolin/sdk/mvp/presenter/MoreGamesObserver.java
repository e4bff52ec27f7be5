/*
 * Handles one page of the more-games list for MoreGamesPresenter. The page number and refresh
 * layout are captured at subscription so both terminal callbacks can pass them to
 * CommUtils.refreshOperate. The page also tells the view which page the items belong to. No
 * loading view is involved.
 */
package com.brarolin.sdk.mvp.presenter;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class MoreGamesObserver implements Observer<JsonBean<MoreGameBean>> {
    final MoreGamesPresenter presenter;
    final int page;
    final TwinklingRefreshLayout refreshLayout;

    MoreGamesObserver(MoreGamesPresenter presenter, int page, TwinklingRefreshLayout refreshLayout) {
        this.presenter = presenter;
        this.page = page;
        this.refreshLayout = refreshLayout;
    }

    public void onComplete() {
        CommUtils.refreshOperate(this.refreshLayout, this.page);
    }

    public void onError(Throwable th) {
        CommUtils.refreshOperate(this.refreshLayout, this.page);
    }

    public void handleMoreGames(JsonBean<MoreGameBean> jsonBean) {
        try {
            if (jsonBean == null) {
                CommUtils.showToast(this.presenter.mContext, MResourceUtils.getString(this.presenter.mContext, "get_info_erro"));
            } else if (jsonBean.getCode() == 200) {
                // A successful reply always reaches the view, even with no items. A null data
                // object or a null or empty list yields an empty list; for example, page 3 with no
                // list calls showMoreGames with an empty list and 3.
                List<MoreGameBean.Item> arrayList = new ArrayList<>();
                MoreGameBean data = jsonBean.getData();
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    arrayList.addAll(data.getList());
                }
                this.presenter.mView.showMoreGames(arrayList, this.page);
            } else if (!TextUtils.isEmpty(jsonBean.getMsg())) {
                CommUtils.showToast(this.presenter.mContext, jsonBean.getMsg());
            }
        } catch (Exception e) {
            // The exception is only printed, and refreshOperate still runs from onComplete.
            e.printStackTrace();
        }
    }

    public void onNext(@NonNull JsonBean<MoreGameBean> jsonBean) {
        handleMoreGames(jsonBean);
    }

    public void onSubscribe(@NonNull Disposable disposable) {
    }
}
