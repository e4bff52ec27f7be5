package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.RandomLoginFragment;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.SdkManager;

import org.junit.Test;

/**
 * Jobs 4 and 5: the login page's one-click link opens the phone login, where a number and the SMS code log in (a
 * new number gets its account on the way).
 */
public class PhoneLoginJobTest extends LoginPages {

    @Test
    public void phoneAndSmsCodeLogIn() {
        String phone = unique("13", 9);
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        click("random_login_txt");
        page(RandomLoginFragment.class);
        type("phone_edit", phone);
        click("random_btn");
        type("random_edit", sms(phone));
        click("btn");
        realNameAndPick();
        assertEquals(phone, GlobalConfig.userLoginBean.getMobile());
    }
}
