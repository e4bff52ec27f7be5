/*
 * Routes a tap on a MineView menu entry by its id string. Most ids open a page through
 * PageOperaIm, while the password and real-name ids check state first. The id literals must match
 * the keys MineView.initData uses, and an unmatched id does nothing.
 */
package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.adapter.MineAdapter;
import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

class MineItemClickListener implements MineAdapter.BtnLister {

    MineItemClickListener(MineView view){
        this.view=view;
    }
    private MineView view;

    @Override
    public void itemClick(MineBean beanMine) {
        // Returns at once when isFastClick() returns false.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (beanMine.getId().equals("accountManager")) {
            PageOperaIm.getInstance().showView(PageType.XIAO_HAO_MANAGER, false, null, null, 4);
        } else if (beanMine.getId().equals("password")) {
            // Changing the password needs a known mobile number. With no logged-in user or an
            // empty mobile, the bind-phone dialog opens instead.
            if (GlobalConfig.userLoginBean==null||TextUtils.isEmpty(GlobalConfig.userLoginBean.getMobile())){
                view.showBindPhoneDialog();
                return;
            }
            PageOperaIm.getInstance().showView(PageType.CHANGE_PSD_PAGE, false, null, null, 4);
        } else if (beanMine.getId().equals("phoneBind")) {
            PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE, false, null, null, 4);
        } else if (beanMine.getId().equals("changePhone")) {
            PageOperaIm.getInstance().showView(PageType.CHANGE_PHONE_PAGE, false, null, null, 4);

        } else if (beanMine.getId().equals("realName")) {
            // Only asks the presenter for the current user id's real-name status, and no page
            // opens here. An empty user id shows a retry toast instead.
            if (!TextUtils.isEmpty(CommUtils.getUserId())) {
                view.presenter.checkRealStatus(CommUtils.getUserId());
            } else {
                view.showToast("获取用户信息失败，请稍后重试");
            }
        } else if (beanMine.getId().equals("moreGame")) {
            //更多游戏
            PageOperaIm.getInstance().showView(PageType.MORE_GAME_PAGE, false, null, null, 4);

        } else if (beanMine.getId().equals("gongGao")) {
            //活动公告
            PageOperaIm.getInstance().showView(PageType.NOTICE_LIST_PAGE, false, null, null, 4);
        }
    }
}
