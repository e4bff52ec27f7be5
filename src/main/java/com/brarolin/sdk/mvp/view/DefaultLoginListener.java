/*
 * Holds the choice made when the default-login explanation dialog was opened and applies it on
 * confirm. With shouldLogin true, it asks the owner's presenter to make username at position the
 * default login account. In every case the dialog closes.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.dialog.DeafaultLoginDialog;

class DefaultLoginListener implements DeafaultLoginDialog.BtnLister {
    final XiaoHaoListView owner;
    final boolean shouldLogin;
    final String username;
    final int position;

    DefaultLoginListener(XiaoHaoListView view, boolean shouldLogin, String username, int position) {
        this.owner = view;
        this.shouldLogin = shouldLogin;
        this.username = username;
        this.position = position;
    }

    public void sure() {
        if (shouldLogin) {
            owner.presenter.setDefaultXiaoHao(username, position, true);
        }
        owner.defaultLoginDialog.dismiss();
    }
}
