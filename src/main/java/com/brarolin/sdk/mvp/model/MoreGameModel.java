/*
 * Loads one page of the other-games list.
 */
package com.brarolin.sdk.mvp.model;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.mvp.contract.moregame.MoreGamesModel;

import io.reactivex.Observable;

/**
 * 更多游戏列表
 */
public class MoreGameModel extends BaseModel implements MoreGamesModel {

    @Override
    public Observable<JsonBean<MoreGameBean>> loadMoreGames(int page) {
        // page is forwarded as an int through params(), and its range is not checked here.
        return api().getMoreGames(params("page", page));
    }
}
