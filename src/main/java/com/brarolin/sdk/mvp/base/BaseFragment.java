package com.brarolin.sdk.mvp.base;

import android.os.Bundle;

import com.brarolin.sdk.utils.PageType;

/**
 * 所有页面的基类。onCreate 里先 initPresenters 建好 view、presenter 和 model，
 * 之后 onCreateView 才调 getRootView；懒加载由 LazyFragment 完成。
 */
public abstract class BaseFragment extends LazyFragment {

    private PageType mFloatType;//当前页面类型

    /**
     * 初始化控制器
     */
    protected abstract void initPresenters();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenters();
    }

    public PageType getFloatType() {
        return mFloatType;
    }

    public void setFloatType(PageType floatType) {
        mFloatType = floatType;
    }
}
