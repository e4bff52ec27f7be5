/*
 * Header with three looks driven by TwinklingRefreshLayout: pulling, with an arrow that turns 180
 * degrees once the pull is far enough; refreshing, with a spinner after startAnim; and finished,
 * after onFinish. onPullingDown always brings the arrow back, so the next pull after a finish
 * resets the view.
 */
package com.brarolin.sdk.utils.shangla.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新的头部: 箭头(拉够距离时掉头)或转圈, 加一行状态文字
 */
public class SinaRefreshView extends LinearLayout {
    private final TextView mArrow;
    private final ProgressBar mProgress;
    private final TextView mText;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mArrow = new TextView(context);
        mArrow.setText("↓");
        mArrow.setTextColor(Color.GRAY);
        mArrow.setTextSize(18);
        addView(mArrow);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setTextSize(14);
        mText.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mText);
        // Starts in the not-far-enough pulling state, so the text is set before the header is
        // first shown.
        onPullingDown(false);
    }

    /**
     * 下拉中; releaseToRefresh 为 true 表示已拉够, 松手即刷新
     */
    public void onPullingDown(boolean releaseToRefresh) {
        mProgress.setVisibility(GONE);
        mArrow.setVisibility(VISIBLE);
        mArrow.setRotation(releaseToRefresh ? 180 : 0);
        mText.setText(releaseToRefresh ? "释放刷新" : "下拉刷新");
    }

    public void startAnim() {
        mArrow.setVisibility(GONE);
        mProgress.setVisibility(View.VISIBLE);
        mText.setText("正在刷新");
    }

    public void onFinish() {
        // The arrow, hidden by startAnim, stays hidden, so only the completion text shows while
        // the header slides away.
        mProgress.setVisibility(GONE);
        mText.setText("刷新完成");
    }
}
