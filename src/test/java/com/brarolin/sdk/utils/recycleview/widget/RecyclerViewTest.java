/*
 * Binds three MineBean items through MineAdapter into a two-column GridLayoutManager, measured and
 * laid out by hand at 400 by 800, and checks the child count, a label and the cell positions. It
 * then replaces the data, lays out again and checks that the list shrinks to the one new item.
 */
package com.brarolin.sdk.utils.recycleview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.MineAdapter;
import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.utils.MResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list the pages rest on: a holder bound for each item, laid out in a grid, and redrawn on notify. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewTest {

    /**
     * Each name fills both of the first two constructor arguments; the two zeros are not examined
     * by the test.
     */
    private static List<MineBean> items(String... names) {
        List<MineBean> list = new ArrayList<>();
        for (String name : names) {
            list.add(new MineBean(name, name, 0, 0));
        }
        return list;
    }

    /**
     * Reads the mine_txt label of the i-th laid-out child, which is item i only while every item
     * fits in the 800-pixel height.
     */
    private static String label(RecyclerView list, int i) {
        return ((TextView) MResourceUtils.getView(list.getChildAt(i), "mine_txt")).getText().toString();
    }

    @Test
    public void bindsEachItemInItsGridCellAndRedrawsOnNotify() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Span count 2: items 0 and 1 share the first row and item 2 starts the second row in
        // column 0.
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        MineAdapter adapter = new MineAdapter(activity, items("小号管理", "登录密码", "手机绑定"), null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measure and layout are called directly so the children exist without waiting for a
        // frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        assertEquals(3, list.getChildCount());
        assertEquals("登录密码", label(list, 1));
        // Item 1 sits beside item 0 (same top, other left) and item 2 below it (same left).
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertNotEquals(list.getChildAt(0).getLeft(), list.getChildAt(1).getLeft());
        assertEquals(list.getChildAt(0).getLeft(), list.getChildAt(2).getLeft());

        // After setData the list is measured and laid out again so the new data shows as a single
        // child.
        adapter.setData(items("切换账号"));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        assertEquals(1, list.getChildCount());
        assertEquals("切换账号", label(list, 0));
    }
}
