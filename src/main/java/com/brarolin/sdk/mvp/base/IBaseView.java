/*
 * Contract that every page view meets: a loading dialog, toasts, inflating its root layout, setup
 * through initView and then initData, and teardown.
 */
package com.brarolin.sdk.mvp.base;

import android.view.View;

/**
 * 所有页面 view 的公共接口，BaseView 实现加载框、提示和根布局部分。
 */
public interface IBaseView {

    void showLoadingView(String message);

    void dismissLoadingView();

    void showToast(String message);

    View obtainRootView(int layoutId);

    void onViewDestroy();

    void initView();

    void initData();
}
