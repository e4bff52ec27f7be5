/*
 * Logs in a new real-named account through InGame, opens the panel's coupon tab and takes the
 * coupon whose row reads "满100可用". The row's button and amount are found by climbing from that
 * text with InGame.in. After the tap, the test checks the button state and then asks the test
 * server for the coupon list and the account's money.
 */
package com.brarolin.sdk.fragment;

import static com.brarolin.sdk.fragment.InGame.await;
import static com.brarolin.sdk.fragment.InGame.click;
import static com.brarolin.sdk.fragment.InGame.in;
import static com.brarolin.sdk.fragment.InGame.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coupons — the list and taking one. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    @Test
    public void listShowsCouponsAndTakingOneMarksItTaken() throws Exception {
        InGame.login();
        View first = InGame.openPanel().getView();
        click(view("coin_fram"));
        TextView take = in(first, "满100可用", "btn");
        assertEquals("领取", take.getText().toString());
        assertEquals("20", ((TextView) in(first, "满100可用", "money_txt")).getText().toString());

        click(take);
        // The button changes to "已领取" and is disabled, so the coupon cannot be taken twice.
        await("taken", () -> "已领取".equals(take.getText().toString()));
        assertFalse(take.isEnabled());
        // The server lists two coupons: the first is still unreceived and the second is now
        // received.
        JSONArray list = InGame.post("v1/Coupon/index", "userId", InGame.userId).getJSONArray("list");
        assertEquals(0, list.getJSONObject(0).getInt("is_receive"));
        assertEquals(1, list.getJSONObject(1).getInt("is_receive"));
        // djq is the account's coupon money, which now equals the taken coupon's 20.
        assertEquals("20.00", InGame.post("v1/Pay/getMoney", "userId", InGame.userId).getString("djq"));
    }
}
