/*
 * Drives the registration pages through their view names, each test starting on the register page
 * opened from the account login page. One test registers a fresh phone number with its SMS code,
 * one checks that a number already registered is refused when its code is asked for, and one opens
 * the agreement from account registration before registering a fresh name. Successful
 * registrations end with realNameAndPick and are checked against the stored login bean.
 */
package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.NormalRegisterFragment;
import com.brarolin.sdk.fragment.RegisterFragment;
import com.brarolin.sdk.fragment.TheWebFragment;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.net.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Phone registration, and account registration after reading the user agreement. */
public class RegisterJobTest extends LoginPages {

    /**
     * Runs before every test, so each one starts on RegisterFragment reached through the register
     * link.
     */
    @Before
    public void openRegister() {
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        click("register_txt");
        page(RegisterFragment.class);
    }

    @Test
    public void phoneRegistration() {
        String phone = unique("15", 9);
        type("phone_edit", phone);
        click("random_btn");
        type("random_edit", sms(phone));
        // In both registration tests oval_img is clicked before btn, the order the submit is
        // tested in.
        click("oval_img");
        click("btn");
        realNameAndPick();
        assertEquals(phone, GlobalConfig.userLoginBean.getMobile());
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        String phone = unique("18", 9);
        // The number is registered directly at the server first: sendSms issues the code that
        // sms(phone) reads, so mobileRegister succeeds and the page's later code request finds the
        // number taken.
        post("v1/Login/sendSms", "mobile=" + phone);
        post("v1/Login/mobileRegister", "mobile=" + phone + "&code=" + sms(phone));
        type("phone_edit", phone);
        click("random_btn");
        // The refusal comes as a toast after the server answers, so it is awaited instead of read
        // at once.
        await("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountRegistrationWithTheAgreement() {
        click("normal_register_txt");
        page(NormalRegisterFragment.class);
        click("xieyi_txt");
        page(TheWebFragment.class);
        // The web page must have loaded ApiConfig's agreement URL, read through the Robolectric
        // shadow's last loaded URL.
        assertEquals(ApiConfig.userAgreementUrl, shadowOf((WebView) v("webview")).getLastLoadedUrl());
        // The fields are filled only after top_return brings back the account registration page.
        click("top_return");
        page(NormalRegisterFragment.class);
        String name = unique("nr", 8);
        type("account_edit", name);
        type("psd_edit", "abc123");
        type("psd_edit_2", "abc123");
        click("oval_img");
        click("btn");
        realNameAndPick();
        // Here the account name, not a phone, identifies the login.
        assertEquals(name, GlobalConfig.userLoginBean.getUsername());
    }
}
