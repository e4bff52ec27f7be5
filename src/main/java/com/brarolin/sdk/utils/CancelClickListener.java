/*
 * Forwards a click on the confirm dialog's cancel button to the listener's onCancel with the
 * dialog; a null listener makes the click do nothing.
 */
package com.brarolin.sdk.utils;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DialogUtils.DialogActionListener listener;
    final Dialog dialog;

    CancelClickListener(DialogUtils.DialogActionListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
