package com.brarolin.sdk.mvp.view;

import android.text.TextUtils;

import com.brarolin.sdk.dialog.XiaoHaoAddDialog;
import com.brarolin.sdk.utils.CommUtils;

/**
 * Handles the add dialog on the list page and binds a new small account to the current user with
 * the entered password.
 */
class AddXiaoHaoListener implements XiaoHaoAddDialog.BtnLister {
    final XiaoHaoListView owner;

    AddXiaoHaoListener(XiaoHaoListView view) {
        owner = view;
    }

    public void cancle() {
        owner.addDialog.dismiss();
    }

    public void sure(String name) {
        // The dialog closes first, so with no user id the entered name is dropped and only a
        // toast is shown.
        owner.addDialog.dismiss();
        String userId = CommUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            owner.presenter.addXiaoHao(userId, name);
        } else {
            owner.showToast("获取用户信息失败，请稍后重试");
        }
    }
}
