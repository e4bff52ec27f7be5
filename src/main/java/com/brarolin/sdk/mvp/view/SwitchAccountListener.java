/*
 * Confirms a switch to one small account: on confirm it asks the manager view's presenter to make
 * this item's username the default, then closes the shared switch dialog; cancel only closes it.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.dialog.NormalDialog;

class SwitchAccountListener implements NormalDialog.BtnLister {
    final XiaoHaoManagerView owner;
    final XiaoHaoBean.Item item;

    SwitchAccountListener(XiaoHaoManagerView view, XiaoHaoBean.Item item) {
        owner = view;
        this.item = item;
    }

    public void cancle() {
        owner.switchDialog.dismiss();
    }

    public void sure() {
        owner.presenter.setDefaultXiaoHao(item.getUsername());
        owner.switchDialog.dismiss();
    }
}
