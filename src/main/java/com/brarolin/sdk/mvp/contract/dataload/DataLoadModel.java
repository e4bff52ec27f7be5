/*
 * Returns all notices at once as JsonBean<NoticeBean>, with no page argument.
 */
package com.brarolin.sdk.mvp.contract.dataload;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoticeBean;

import io.reactivex.Observable;

public interface DataLoadModel {
    Observable<JsonBean<NoticeBean>> loadData();
}
