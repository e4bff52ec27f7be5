/*
 * Handles the two buttons of the GiftListView copy dialog. Cancel only closes it; confirm copies
 * the received code to the clipboard as plain text, shows a toast and then closes it. Both rely on
 * the view's copyDialog already having been created by showCopyDialog.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brarolin.sdk.dialog.NormalDialog;

class GiftListCopyListener implements NormalDialog.BtnLister {
    final GiftListView view;
    final String code;

    GiftListCopyListener(GiftListView view, String code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void cancle() {
        view.copyDialog.dismiss();
    }

    @Override
    public void sure() {
        ClipboardManager manager = (ClipboardManager)view.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label",code);
        manager.setPrimaryClip(clipData);
        view.showToast("复制成功，请尽快使用");
        view.copyDialog.dismiss();
    }
}
