/*
 * View that shows customer service info from one KeFuBean.
 */
package com.brarolin.sdk.mvp.contract.customerservice;

import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 客服页
 */
public interface CustomerServiceViewContract extends IBaseView {
    void showKeFuInfo(KeFuBean bean);
}
