/*
 * Lays out one profile row horizontally: children written inside it in XML come first as the
 * label, and a right-aligned content TextView is appended after them.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资料页的一行：布局里写在其中的子 View 是名称，右边接着显示内容
 */
public class LineControllerView extends LinearLayout {
    private final TextView mContent;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mContent = new TextView(context);
        mContent.setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added in onFinishInflate, after the XML children are attached, so the content view comes
        // last; width 0 with weight 1 fills the remaining space, and END gravity pushes the text
        // to the right edge.
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String content) {
        mContent.setText(content);
    }
}
