/*
 * Personal center view for account switching and real-name status; refreshRealNameView falls back
 * to initData unless an implementation overrides it.
 */
package com.brarolin.sdk.mvp.contract.realname;

import com.brarolin.sdk.bean.RealStatusBean;
import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 个人中心：切换账号，实名状态
 */
public interface MineViewContract extends IBaseView {
    void changeAccountSuccess();

    void getRealStatusSuccess(RealStatusBean data);

    /**
     * 实名提交之后重新显示页面数据
     */
    default void refreshRealNameView() {
        // Refreshing reruns whatever the implementation's initData loads.
        initData();
    }
}
