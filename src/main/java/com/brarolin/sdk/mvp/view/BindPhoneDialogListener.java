package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

/**
 * Buttons of the bind-phone prompt shown before a password change. Confirm opens the phone-bind
 * page, and cancel only closes.
 */
class BindPhoneDialogListener implements NormalDialog.BtnLister {
    final MineView view;

    BindPhoneDialogListener(MineView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.bindPhoneDialog.dismiss();
    }

    @Override
    public void sure() {
        view.bindPhoneDialog.dismiss();
        PageOperaIm.getInstance().showView(PageType.PHONE_BIND_PAGE, false, null, null, 4);
    }
}
