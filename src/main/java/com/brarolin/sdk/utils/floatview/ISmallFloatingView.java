/*
 * Contract whose methods return SmallViewIm: get the SmallView, attach or detach by activity or
 * container, remove, show, hide and showNewGift.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 悬浮窗统一操作方式
 */
public interface ISmallFloatingView {

    SmallView getView();
    SmallViewIm attach(final Activity activity);
    SmallViewIm detach(final Activity activity);
    SmallViewIm remove();
    void show();
    void showNewGift();
    void hide();
    SmallViewIm attach(FrameLayout container);
    SmallViewIm detach(FrameLayout container);
}
