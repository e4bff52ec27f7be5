/*
 * Feeds each server order status 0, 1 and 2 into one payment page's success handler and checks
 * that the game's pay callback gets one result per status, in call order, each with its PayStatus
 * and message.
 */
package com.brarolin.sdk.mvp.view;

import static org.junit.Assert.assertEquals;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.PayBackBean;
import com.brarolin.sdk.utils.PayStatus;
import com.brarolin.sdk.utils.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The order status the server answers after a payment (0 not paid, 1 paid, 2 failed) as the game gets it. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void orderStatusMapsToThePayStatusTheGameGets() {
        Jobs.startServer();
        List<PayBackBean> game = new ArrayList<>();
        // The game's pay callback appends every PayBackBean it gets, so list index i holds the
        // answer to the i-th status of the loop below.
        SdkManager.mPayCallLister = game::add;
        FloatBean.PayBean order = new FloatBean.PayBean();
        order.setOriginalPrice("6");
        PayView page = new PayView(Robolectric.buildActivity(TheFirstActivity.class).setup().get(), order);
        // The loop order 0, 1, 2 fixes which list entry each assertion checks; every status goes
        // through the same page with the same pay-type string.
        for (int status : new int[]{0, 1, 2}) {
            page.checkOrderStatusSuccess(status, "zfb");
        }
        // Exactly three results: one per status, none dropped or doubled.
        assertEquals(3, game.size());
        assertEquals(PayStatus.NO_STATUS, game.get(0).getStatus());
        assertEquals("取消支付", game.get(0).getMsg());
        assertEquals(PayStatus.SUCCESS, game.get(1).getStatus());
        assertEquals("支付成功", game.get(1).getMsg());
        assertEquals(PayStatus.FAIL, game.get(2).getStatus());
        assertEquals("支付失败", game.get(2).getMsg());
    }
}
