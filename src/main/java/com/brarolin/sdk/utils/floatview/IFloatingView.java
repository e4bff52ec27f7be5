/*
 * Contract PageOperaIm implements: attach or detach its floating panel per activity, remove it,
 * and show a page from the given type, beans and stack type.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.utils.PageType;

public interface IFloatingView {
    PageOperaIm attach(final Activity activity);
    PageOperaIm detach(final Activity activity);
    PageOperaIm remove();
    PageOperaIm showView(PageType pageType, boolean isBack, FloatBean floatBean, FloatSerBean floatSerBean, int stackType);
}
