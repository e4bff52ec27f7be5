/*
 * Checks lookup of resources by name: the demo activity's layout name resolves to a non-zero id
 * that inflates, and its pay_txt view is found by name with its text.
 */
package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MResourceUtilsTest {

    @Test
    public void layoutAndViewsAreFoundByName() {
        Context context = RuntimeEnvironment.getApplication();
        int layout = MResourceUtils.getLayoutId(context, "activity_the_demo_first");
        // A zero id is taken as a name not found.
        assertNotEquals(0, layout);
        View root = LayoutInflater.from(context).inflate(layout, null);
        TextView pay = MResourceUtils.getView(root, "pay_txt");
        assertEquals("支付", pay.getText().toString());
    }
}
