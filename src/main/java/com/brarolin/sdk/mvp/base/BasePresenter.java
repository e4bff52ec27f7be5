/*
 * Generic base that holds a presenter's context, owning fragment, view and model in public fields.
 * Each field stays null until its setter runs, so subclass request methods depend on setContext,
 * setFragment and setViewAndModel having been called first.
 */
package com.brarolin.sdk.mvp.base;

import android.content.Context;

/**
 * 控制器基类。fragment 先设 context、fragment，再用 setViewAndModel 绑定 view 和 model；
 * 请求用 mFragment.bindToLifecycle() 随页面结束。
 */
public abstract class BasePresenter<V extends IBaseView, M> {

    public Context mContext;
    public BaseFragment mFragment;
    public V mView;
    public M mModel;

    public void setContext(Context context) {
        mContext = context;
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
    }

    public void setViewAndModel(V view, M model) {
        mView = view;
        mModel = model;
    }
}
