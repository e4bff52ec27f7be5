/*
 * Registers a phone account through the API with a known password, then uses the find-password
 * pages: a fresh SMS code on step one, a new password typed twice on step two, and a login by
 * phone with the new password that goes on through real-name and the small-account choice.
 */
package com.brarolin.sdk.mvp.view;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.FindPasswordStepOneFragment;
import com.brarolin.sdk.fragment.FindPasswordStepTwoFragment;
import com.brarolin.sdk.utils.SdkManager;

import org.junit.Test;

/** Find the password in two steps (the bound phone's SMS code, then a new password), then log in with it. */
public class FindPasswordJobTest extends LoginPages {

    @Test
    public void smsCodeThenNewPasswordThenLogin() throws Exception {
        String phone = unique("17", 9);
        post("v1/Login/sendSms", "mobile=" + phone);
        post("v1/Login/mobileRegister", "mobile=" + phone + "&code=" + sms(phone) + "&password=old123");
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        click("find_psd");
        page(FindPasswordStepOneFragment.class);
        type("phone_edit", phone);
        String first = sms(phone);
        click("random_btn");
        // The registration code is still stored for this phone, so the test waits until the send
        // replaces it before typing.
        await("a new code", () -> !first.equals(sms(phone)));
        type("random_edit", sms(phone));
        click("btn");
        page(FindPasswordStepTwoFragment.class);
        type("new_psd", "new456");
        type("new_psd_again", "new456");
        click("btn");
        page(AccountLoginFragment.class);
        type("acount_edit", phone);
        type("psd_edit", "new456");
        click("btn");
        realNameAndPick();
    }
}
