/*
 * Builds the load-more footer, a small spinner and gray text centered in one row, which
 * TwinklingRefreshLayout sizes and slides into view below the content.
 */
package com.brarolin.sdk.utils.shangla.Footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载更多时露出的底部视图: 转圈加文字
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        // The 8dp left gap is converted to pixels, e.g. 16px at density 2, to separate the text
        // from the spinner.
        text.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(text);
    }
}
