/*
 * Handles GiftListView's VIP prompt. Cancel closes it; confirm calls CommUtils.startGameBox with a
 * StepBoxBean flagged ExtraKeys.VIP_OPEN_PAGE and then closes it.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.ExtraKeys;

class VipOpenListener implements NormalDialog.BtnLister {
    final GiftListView view;

    VipOpenListener(GiftListView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.vipDialog.dismiss();
    }

    @Override
    public void sure() {
        StepBoxBean stepBoxBean = new StepBoxBean();
        stepBoxBean.setStepInFlag(ExtraKeys.VIP_OPEN_PAGE);
        CommUtils.startGameBox(view.mContext,stepBoxBean);
        view.vipDialog.dismiss();
    }
}
