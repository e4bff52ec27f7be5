package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.utils.CommUtils;

/**
 * Handles the add-account dialog on the manager screen and sends the entered password with the
 * user id.
 */
class AddAccountListener implements XiaoHaoAddDialog.BtnLister {
    final XiaoHaoManagerView owner;

    AddAccountListener(XiaoHaoManagerView view) {
        owner = view;
    }

    public void cancle() {
        owner.addDialog.dismiss();
    }

    /**
     * The dialog closes first, so with no user id the entered name is dropped and only a toast
     * is shown.
     */
    public void sure(String name) {
        owner.addDialog.dismiss();
        String uid = CommUtils.getUserId();
        if (!TextUtils.isEmpty(uid)) {
            owner.presenter.addXiaoHao(uid, name);
        } else {
            owner.showToast("获取用户信息失败，请稍后重试");
        }
    }
}
