package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brarolin.sdk.fragment.AccountLoginFragment;
import com.brarolin.sdk.fragment.RealNameFragment;
import com.brarolin.sdk.fragment.RealnameStatusFragment;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A login without real name stops at the real-name page; once verified, the status page shows it. */
public class RealNameJobTest extends LoginPages {

    @Test
    public void verifyThenStatusPage() throws Exception {
        String name = unique("rn", 8);
        post("v1/Login/accountRegister", "username=" + name + "&password=abc123");
        SdkManager.getInstance().showLoginView(activity, game);
        page(AccountLoginFragment.class);
        type("acount_edit", name);
        type("psd_edit", "abc123");
        click("btn");
        page(RealNameFragment.class);
        type("name_edit", "张三");
        type("card_edit", "110105194912310021"); // a wrong check digit: the server refuses it
        click("btn");
        await("the refusal", () -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()));
        realNameAndPick();

        PageOperaIm.getInstance().showView(PageType.REAL_NAME_STATUS_PAGE, false, null, null, 4); // as the mine page opens it
        page(RealnameStatusFragment.class);
        await("the status", () -> "已实名认证".equals(((TextView) v("txt_status")).getText().toString()));
        assertEquals("姓名：张*", ((TextView) v("txt_real_name")).getText().toString());
    }
}
