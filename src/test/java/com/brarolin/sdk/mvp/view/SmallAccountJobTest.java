/*
 * Takes one fresh account through the small-account choice after login: it logs in, adds a second
 * small account through the add dialog, makes it the default through the default-login dialog,
 * plays it and checks the username the game's login callback got. It then logs out and logs in
 * again with no choice, expecting the same small account. Dialogs are found by tag and their views
 * by resource name, and each change is awaited on the list because the server answers
 * asynchronously.
 */
package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.XiaohaoSelectFragment;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import org.junit.Test;

/**
 * The small-account choice after login: add one, make it the default through the default-login dialog,
 * play it (the game's onLoginSuccess gets it), and the next login goes straight to it.
 */
public class SmallAccountJobTest extends LoginPages {

    @Test
    public void addSetDefaultAndPlayIt() throws Exception {
        String name = unique("sa", 8);
        account(name, "abc123");
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        type("acount_edit", name);
        type("psd_edit", "abc123");
        click("btn");
        page(XiaohaoSelectFragment.class);
        RecyclerView list = v("recyclerview");
        // A new account starts with exactly one small account in the list.
        await("the first small account", () -> list.getChildCount() == 1);

        click("add_account");
        View add = dialog("add_xiaohao_dialog");
        ((EditText) MResourceUtils.getView(add, "edit")).setText("二号");
        click(MResourceUtils.getView(add, "sure"));
        // The added small account shows as the second row, index 1.
        await("the added small account", () -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("二号", ((TextView) MResourceUtils.getView(second, "name")).getText().toString());

        click(MResourceUtils.getView(second, "fram_default"));
        click(MResourceUtils.getView(dialog("DeafaultLoginDialog"), "sure"));
        // Only one row carries the default mark: once row 1 has it, row 0's mark is gone.
        await("the default mark", () -> MResourceUtils.getView(list.getChildAt(1), "default_img").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MResourceUtils.getView(list.getChildAt(0), "default_img").getVisibility());

        // Tapping the row plays that small account; the test expects its username to end in "_2".
        click(MResourceUtils.getView(list.getChildAt(1), "all_rel"));
        String alt = gameLogin().getUsername();
        assertTrue(alt, alt.endsWith("_2"));

        // with a default small account, the next login needs no choice
        logins.clear();
        // Logging out returns to the account login page, where btn logs in again with the fields
        // as left; with a default set, no choice page comes in between.
        SdkManager.getInstance().loginOut();
        page(AccountLoginFragment.class);
        click("btn");
        // The same username as before shows that the default small account was played.
        assertEquals(alt, gameLogin().getUsername());
    }
}
