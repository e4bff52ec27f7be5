/*
 * Receives the items of each loaded page along with the page number they belong to.
 */
package com.brarolin.sdk.mvp.contract.moregame;

import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.base.IBaseView;

import java.util.List;

/**
 * 更多游戏列表
 */
public interface MoreGamesView extends IBaseView {
    void showMoreGames(List<MoreGameBean.Item> list, int page);
}
