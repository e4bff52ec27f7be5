/*
 * Reads the status bar height in pixels from the framework resources.
 */
package com.brarolin.sdk.utils.floatview.utils;

import android.content.Context;

public class SystemUtils {

    /**
     * 系统状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; getIdentifier returns 0 when it is absent, which
        // leads to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
