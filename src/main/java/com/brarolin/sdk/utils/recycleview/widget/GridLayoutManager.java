/*
 * Grid mode is only a span count; LinearLayoutManager does all measuring, and a spanCount below 1
 * is raised to 1.
 */
package com.brarolin.sdk.utils.recycleview.widget;

import android.content.Context;

/**
 * 竖直网格, 每行 spanCount 项, 各项等宽
 */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        mSpanCount = Math.max(1, spanCount);
    }
}
