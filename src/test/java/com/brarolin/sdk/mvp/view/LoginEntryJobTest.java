package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.UpdateFragment;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;

import org.junit.Test;

/** The demo's login button runs the update check, then shows the update page or the account login page. */
public class LoginEntryJobTest extends LoginPages {

    private void demoLogin() {
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));
    }

    @Test
    public void upToDateGameGetsAccountLoginPage() {
        demoLogin();
        page(AccountLoginFragment.class);
        assertEquals(View.VISIBLE, v("lin_login").getVisibility());
        assertEquals("版本号：1.1.7（1.0.0）", ((TextView) v("version_txt")).getText().toString());
    }

    @Test
    public void olderGameGetsUpdatePageThenLogin() {
        GlobalConfig.gameVersion = "0.9.0"; // the version the game sends; the server has 1.0.0
        demoLogin();
        page(UpdateFragment.class);
        assertEquals("最新版本：1.0.0", ((TextView) v("update_version")).getText().toString());
        assertEquals(View.VISIBLE, v("cancle").getVisibility()); // status 1: the update may wait
        click("cancle");
        page(AccountLoginFragment.class);
    }
}
