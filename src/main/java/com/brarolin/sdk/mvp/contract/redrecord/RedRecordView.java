/*
 * Gets each parsed RedRecordBean page along with its page index.
 */
package com.brarolin.sdk.mvp.contract.redrecord;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 红包领取记录
 */
public interface RedRecordView extends IBaseView {
    void showRedRecords(RedRecordBean data, int pageIndex);
}
