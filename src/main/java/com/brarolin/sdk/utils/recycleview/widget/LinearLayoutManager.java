/*
 * Lays out the list's children in rows of mSpanCount equal-width cells and returns the total
 * height. It reads the children through the RecyclerView set by setLayoutManager and writes each
 * child's position into its LayoutParams, which onLayout later applies.
 */
package com.brarolin.sdk.utils.recycleview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 竖直列表: 各项自上而下排放。mSpanCount 大于 1 时每行并排放这么多项(网格), 行高取该行最高的项。
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    int mSpanCount = 1;

    /**
     * 本项目的列表都是竖直、正序的(orientation 为 VERTICAL, reverseLayout 为 false)
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    @Override
    int measureItems(int width) {
        RecyclerView rv = mRecyclerView;
        int count = rv.getChildCount();
        // Example: width 1000 with 3 spans gives 333-pixel cells, leaving 1 pixel unused on the
        // right.
        int cellWidth = Math.max(0, width / mSpanCount);
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
        int top = 0;
        // Each pass is one row; 7 children with 3 spans give rows starting at 0, 3 and 6, and the
        // last row holds one item.
        for (int row = 0; row < count; row += mSpanCount) {
            int rowHeight = 0;
            for (int col = 0; col < mSpanCount && row + col < count; col++) {
                View child = rv.getChildAt(row + col);
                // A gone child keeps its column slot, so later items in the row do not shift left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Only an explicit pixel height is exact; match_parent and wrap_content both
                // measure unbounded, so both wrap their content.
                int heightSpec = lp.height >= 0
                        ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                child.measure(ViewGroup.getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width), heightSpec);
                // Margins shift the child inside its cell; positions are relative to the content
                // area, and onLayout adds padding.
                lp.mLeft = col * cellWidth + lp.leftMargin;
                lp.mTop = top + lp.topMargin;
                // The row is as tall as its tallest child including vertical margins.
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            top += rowHeight;
        }
        return top;
    }
}
