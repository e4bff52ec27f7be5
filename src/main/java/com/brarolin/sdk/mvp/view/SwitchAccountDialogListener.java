package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.NormalDialog;

/**
 * Buttons of the switch-account prompt on the mine page. Confirm logs out to the login page, and
 * cancel only closes.
 */
class SwitchAccountDialogListener implements NormalDialog.BtnLister {
    final MineView view;

    SwitchAccountDialogListener(MineView view) {
        this.view = view;
    }

    @Override
    public void cancle() {
        view.changeAccountDialog.dismiss();
    }

    @Override
    public void sure() {
        view.changeAccountDialog.dismiss();
        view.changeAccountSuccess();
    }
}
