/*
 * Keeps input fields above the soft keyboard by resizing the first child of the activity's content
 * frame. A global-layout listener records that child's height on the first layout, then on each
 * layout compares the visible window height with the root view height and sets the child's height
 * to either the visible height or the recorded one. The content frame must already hold a child
 * whose layout params are FrameLayout.LayoutParams, so call this after setContentView.
 */
package com.brarolin.sdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 软键盘弹出时把内容区高度缩到可见区域，收起时恢复，避免输入框被键盘遮挡。
 */
public class SoftHideKeyBoardUtil {
    private View mChildOfContent;
    private int contentHeight;
    private boolean isfirst = true;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only by the listener registered in the constructor; nothing
        // else holds it.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isfirst) {
                    // The first layout happens before any keyboard shows, so this height is the
                    // value restored when the keyboard hides.
                    contentHeight = mChildOfContent.getHeight();
                    isfirst = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window not covered by the keyboard or system bars.
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height is treated as the keyboard.
            // Example: root 2000, visible 1100, difference 900 > 500, so the height becomes 1100;
            // a visible 1900 leaves a difference of 100 and restores the first height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightNow;
            } else {
                // 键盘收起，恢复首次布局时的高度
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            // Recorded only after a change, so the layout pass that requestLayout triggers sees an
            // equal height and does nothing, avoiding a resize loop.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
