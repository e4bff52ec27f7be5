/*
 * Paged loader for red packet records; beyond the model's ids and page, it also takes the refresh
 * layout and an isRefresh flag.
 */
package com.brarolin.sdk.mvp.contract.redrecord;

import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;

public abstract class BaseRedRecordPresenter extends BasePresenter<RedRecordView, RedRecordModel> {
    public abstract void loadRedRecords(String packetsId, String gameId, int pageIndex, TwinklingRefreshLayout refreshLayout, boolean isRefresh);
}
