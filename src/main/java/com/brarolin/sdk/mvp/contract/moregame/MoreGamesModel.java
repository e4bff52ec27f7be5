/*
 * Each call returns one page of other games, wrapped in JsonBean<MoreGameBean>.
 */
package com.brarolin.sdk.mvp.contract.moregame;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.MoreGameBean;

import io.reactivex.Observable;

public interface MoreGamesModel {
    Observable<JsonBean<MoreGameBean>> loadMoreGames(int page);
}
