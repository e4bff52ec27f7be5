/*
 * Title bar that inflates its own layout into itself and then looks up the left group, right
 * group, title text and second right icon by resource name. Callers fill the groups, set the title
 * and attach the icon's click handler through the getters and setters.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 聊天标题栏：左侧组、标题、右侧组和第二个右侧图标
 */
public class TitleBarLayout extends LinearLayout {
    private final LinearLayout mLeftGroup;
    private final LinearLayout mRightGroup;
    private final TextView mTitle;
    private final ImageView mRight2Icon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate must come first, because the lookups below search this view's children for
        // the inflated ids.
        inflate(context, MResourceUtils.getLayoutId(context, "layout_title_bar"), this);
        mLeftGroup = MResourceUtils.getView(this, "title_left_group");
        mRightGroup = MResourceUtils.getView(this, "title_right_group");
        mTitle = MResourceUtils.getView(this, "title_text");
        mRight2Icon = MResourceUtils.getView(this, "title_right2_icon");
    }

    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    public ImageView getRight2Icon() {
        return mRight2Icon;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The listener is called without a null check when the icon is tapped, so it must not be null.
     * Each call replaces the icon's previous click listener.
     */
    public void setOnRight2ClickListener(final OnRight2ClickListener listener) {
        mRight2Icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick(v);
            }
        });
    }

    public interface OnRight2ClickListener {
        void onMoreClick(View v);
    }
}
