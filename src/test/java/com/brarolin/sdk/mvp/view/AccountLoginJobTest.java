/*
 * Runs the account login page: a registered, real-named account logs in by typing and picks its
 * first small account, and after the game logs out the saved-records popup fills both fields
 * again. A restart with the SDK's entry flag cleared then logs in from saved data without typing,
 * giving the same small account. A second test checks that an empty account is refused on the page
 * and a wrong password by the server, with no login reaching the game.
 */
package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account and password login, the saved login records, and the auto login of the next start. */
public class AccountLoginJobTest extends LoginPages {

    @Test
    public void loginIsRecordedAndTheNextStartLogsInByItself() throws Exception {
        String name = unique("ac", 8);
        account(name, "abc123");
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        type("acount_edit", name);
        type("psd_edit", "abc123");
        click("btn");
        String alt = pickFirstSmallAccount().getUsername();
        // The small account's name is also the failure message, so a wrong prefix shows the name
        // received.
        assertTrue(alt, alt.startsWith("xh"));

        // the game logs out: the record list gives the account and password back
        SdkManager.getInstance().loginOut();
        page(AccountLoginFragment.class);
        click("cha_1");
        click("cha_2");
        click("more_img");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView records = MResourceUtils.getView(pop, "recycle");
        // The last row of the records list is taken as this account's record.
        click(MResourceUtils.getView(records.getChildAt(records.getChildCount() - 1), "acount_txt"));
        assertEquals(name, ((EditText) v("acount_edit")).getText().toString());
        assertEquals("abc123", ((EditText) v("psd_edit")).getText().toString());

        // the next start of the game logs in with the saved token, no typing
        logins.clear();
        BaseFragment loggedOut = top();
        SdkManager.getInstance().setmHasIn(false);
        SdkManager.getInstance().showLoginView(activity, game);
        await("a new login page", () -> top() != loggedOut);
        page(AccountLoginFragment.class);
        // lin_logining being visible shows the page logging in by itself rather than waiting for
        // input.
        assertEquals(View.VISIBLE, v("lin_logining").getVisibility());
        assertEquals(alt, pickFirstSmallAccount().getUsername());
    }

    @Test
    public void mistakesAreRefused() throws Exception {
        String name = unique("mk", 8);
        account(name, "abc123");
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        type("psd_edit", "abc123");
        click("btn"); // an empty account: the page says so and sends nothing
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());
        type("acount_edit", name);
        type("psd_edit", "abc124");
        click("btn");
        await("the server's refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        page(AccountLoginFragment.class);
        assertTrue(logins.isEmpty());
    }
}
