/*
 * Converts dip to whole pixels by the system density, rounding to the nearest: 10 dip at density
 * 2.75 gives (int) 28.0 = 28.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
