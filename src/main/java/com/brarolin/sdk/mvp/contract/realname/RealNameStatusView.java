/*
 * Receives the loaded real-name status already parsed into a RealStatusBean.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 实名认证状态页
 */
public interface RealNameStatusView extends IBaseView {
    void showRealNameStatus(RealStatusBean data);
}
