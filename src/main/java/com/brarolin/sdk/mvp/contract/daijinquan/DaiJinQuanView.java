/*
 * showDaiJinQuanList gets each page together with its page number. receiveSuccess takes a list
 * position, the same kind of value receiveDaiJinQuan is given.
 */
package com.brarolin.sdk.mvp.contract.daijinquan;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.mvp.base.IBaseView;

import java.util.List;

/**
 * 代金券：列表（可为 null），领取成功带回列表位置
 */
public interface DaiJinQuanView extends IBaseView {
    void showDaiJinQuanList(List<DaiJinQuanBean.Item> list, int page);

    void receiveSuccess(int pos);
}
