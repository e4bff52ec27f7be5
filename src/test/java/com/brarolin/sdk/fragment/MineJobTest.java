/*
 * Drives the Mine tab of the panel through one player's account: the info header, a password
 * change that first forces a phone bind, a phone change with a refused and then an accepted code,
 * a switch of account, and the small-account manager. Each step acts on the UI and then checks the
 * result both in GlobalConfig and in a direct post to the server's login or list endpoint. Order
 * matters, since each step relies on the account state the previous one left, and first() is
 * called again whenever a page has replaced the panel.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.in;
import static com.brarolin.sdk.fragment.InGame.page;
import static com.brarolin.sdk.fragment.InGame.post;
import static com.brarolin.sdk.fragment.InGame.sms;
import static com.brarolin.sdk.fragment.InGame.text;
import static com.brarolin.sdk.fragment.InGame.type;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdkserver.SdkServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Mine — user info, change password, bind and change phone, switch account, small-account manager. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /**
     * Opens the panel and returns its root view only once the Mine page's 小号管理 row exists, so
     * callers can look rows up in it at once.
     */
    static View first() {
        InGame.openPanel();
        await("mine page", () -> InGame.find(InGame.top().getView(), "小号管理") != null);
        return InGame.top().getView();
    }

    @Test
    public void infoThenPasswordNeedsPhoneBindThenPasswordAndPhoneChangeAndSwitchAccount() throws Exception {
        InGame.login();
        View first = first();
        assertEquals("账户：" + InGame.user, text("account_name"));
        assertEquals("平台币：0.00", text("ptb_txt"));

        // 未绑手机：改密码先提示绑定，确定后进手机绑定页
        click(in(first, "登录密码", "mine_lin"));
        click(MResourceUtils.getView(InGame.dialog("bindPhoneDialog"), "sure"));
        page(PhoneBindFragment.class);
        String phone = InGame.phone();
        type("phone_edit", phone);
        click(view("random_btn"));
        type("random_edit", sms(phone, null));
        click(view("btn"));
        page(FirstFragment.class);
        assertEquals(phone, GlobalConfig.userLoginBean.getMobile());
        // Logging in by mobile with the unchanged password returns the same username, so the bind
        // reached the server, not just the local bean.
        assertEquals(InGame.user, post("v1/Login/accountLogin", "mobile", phone, "password", InGame.PWD).getString("username"));

        click(in(first, "登录密码", "mine_lin"));
        page(ChangePsdFragment.class);
        type("psd_edit", InGame.PWD);
        type("new_psd", "newpass1");
        type("new_psd_again", "newpass2");
        click(view("btn"));
        assertTrue(InGame.top() instanceof ChangePsdFragment); // 两次不一致：不提交
        type("new_psd_again", "newpass1");
        click(view("btn"));
        page(FirstFragment.class);
        // After the matching retry the old password gets code 400 and the new one logs in, so the
        // change reached the server.
        assertEquals(400, post("v1/Login/accountLogin", "username", InGame.user, "password", InGame.PWD).getInt("code"));
        assertEquals(InGame.user, post("v1/Login/accountLogin", "username", InGame.user, "password", "newpass1").getString("username"));

        // 绑了手机的面板：我的 → 更换手机；原手机收码校验，再给新手机发码换绑
        click(in(first(), "更换手机", "mine_lin"));
        page(ChangePhoneFragment.class);
        assertFalse(view("lin_2").isShown());
        // The phone's current code, left by the bind, is read before the send, so the code taken
        // afterwards comes from this send.
        String bindCode = SdkServer.smsCode(phone);
        click(view("send_btn"));
        String code = sms(phone, bindCode);
        ((EditText) ((ViewGroup) view("yzm_view")).getChildAt(1)).setText(code);
        await("step two", () -> view("lin_2").isShown());
        String phone2 = InGame.phone();
        type("phone_edit", phone2);
        click(view("random_btn"));
        String code2 = sms(phone2, null);
        // Flips the first digit of the real code (0 becomes 1, anything else becomes 0), so 482913
        // becomes 082913: surely wrong, same length.
        type("random_edit", (code2.charAt(0) == '0' ? "1" : "0") + code2.substring(1));
        click(view("btn"));
        await("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(phone, post("v1/Login/accountLogin", "username", InGame.user, "password", "newpass1").getString("mobile"));
        type("random_edit", code2);
        click(view("btn"));
        page(FirstFragment.class);
        assertEquals(phone2, GlobalConfig.userLoginBean.getMobile());
        assertEquals(InGame.user, post("v1/Login/accountLogin", "mobile", phone2, "password", "newpass1").getString("username"));
        click(in(InGame.top().getView(), "更换手机", "mine_lin"));
        page(ChangePhoneFragment.class);
        // Reopening the change page shows the new number masked by CommUtils.operatePhone, so the
        // panel picked up the new bind.
        assertEquals("当前手机号：" + CommUtils.operatePhone(phone2), text("phone_txt"));
        click(view("top_return"));
        page(FirstFragment.class);

        // 切换账号：退出登录，回到登录页
        click(view("switch_lin"));
        click(MResourceUtils.getView(InGame.dialog("changeAccountShow"), "sure"));
        page(AccountLoginFragment.class);
        assertFalse(GlobalConfig.loggedIn);
        // 登录页填的是改后的密码：直接点登录即可
        assertEquals("newpass1", text("psd_edit"));
        click(view("btn"));
        await("login", () -> GlobalConfig.loggedIn);
    }

    @Test
    public void managerAddsSmallAccountSwitchesToItAndCancelsTheDefault() throws Exception {
        InGame.login();
        click(in(first(), "小号管理", "mine_lin"));
        page(XiaohaoManagerFragment.class);
        View list = view("recyclerview");
        // A new player starts with one small account, 小号1, marked as the current login.
        assertTrue(in(list, "小号1", "now_login_txt").isShown());

        click(view("add_account"));
        View add = InGame.dialog("add_xiaohao_dialog");
        ((EditText) MResourceUtils.getView(add, "edit")).setText("打金号");
        click(MResourceUtils.getView(add, "sure"));
        View other = in(list, "打金号", "switch_txt");
        click(other);
        click(MResourceUtils.getView(InGame.dialog("switch_account_dialog"), "sure"));
        page(AccountLoginFragment.class);
        // 退出后自动登录，游戏拿到的是新的默认小号
        JSONArray alts = post("v1/AltAccount/list", "userId", InGame.userId).getJSONArray("list");
        // Index 1 is the added account, after 小号1 at index 0; after the switch the server marks it
        // defaultSelect.
        JSONObject added = alts.getJSONObject(1);
        assertEquals("打金号", added.getString("nickname"));
        assertTrue(added.getBoolean("defaultSelect"));
        await("auto login", () -> GlobalConfig.loggedIn);
        // The automatic login hands the game the username of the new default small account.
        assertEquals(added.getString("username"), SdkManager.mLoginReturnBean.getUsername());

        // 取消默认：再登录时要选小号
        click(in(first(), "小号管理", "mine_lin"));
        page(XiaohaoManagerFragment.class);
        click(view("cancle_default"));
        page(XiaohaoSelectFragment.class);
        assertFalse(post("v1/AltAccount/list", "userId", InGame.userId).getJSONArray("list").getJSONObject(1).getBoolean("defaultSelect"));
        ViewGroup choice = view("recyclerview");
        await("small accounts", () -> choice.getChildCount() > 0); // 页面的列表请求回来后才结束，不落到下一个测试
    }
}
