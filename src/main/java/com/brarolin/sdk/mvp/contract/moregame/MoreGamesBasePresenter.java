/*
 * Paged presenter base for more games; the load takes a page number plus the refresh layout, which
 * the model call lacks.
 */
package com.brarolin.sdk.mvp.contract.moregame;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public abstract class MoreGamesBasePresenter extends BasePresenter<MoreGamesView, MoreGamesModel> {
    public abstract void loadMoreGames(int page, TwinklingRefreshLayout refreshLayout);
}
