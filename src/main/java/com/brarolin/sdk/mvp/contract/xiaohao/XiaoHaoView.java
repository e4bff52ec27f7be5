/*
 * Unlike SmallAccountContract.View, this view has separate callbacks for cancelling the default
 * and for switching account, instead of one setDefaultSuccess with a position.
 */
package com.brarolin.sdk.mvp.contract.xiaohao;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.IBaseView;

import java.util.List;

/**
 * 小号管理：列表、添加、切换默认小号、取消默认
 */
public interface XiaoHaoView extends IBaseView {
    void addXiaoHaoSuccess(String itemId, String type);

    void loadXiaoHaoSuccess(List<XiaoHaoBean.Item> items, int index);

    void cancelDefaultSuccess();

    void switchAccountSuccess();
}
