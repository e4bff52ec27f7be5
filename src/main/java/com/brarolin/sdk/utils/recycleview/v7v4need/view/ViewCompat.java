/*
 * Forwards the attached-to-window check to the platform View method.
 */
package com.brarolin.sdk.utils.recycleview.v7v4need.view;

import android.view.View;

public class ViewCompat {
    /**
     * 视图当前是否挂在窗口上
     */
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
