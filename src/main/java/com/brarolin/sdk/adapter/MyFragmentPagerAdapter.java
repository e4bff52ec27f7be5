/*
 * Abstract page source: subclasses report how many pages there are and build the Fragment for each
 * index. The stored FragmentManager is shared with subclasses, and page titles default to null
 * unless overridden.
 */
package com.brarolin.sdk.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * 分页的数据源: 共 getCount 页, 每页一个 Fragment, 由 fragmentManager 管理
 */
public abstract class MyFragmentPagerAdapter {
    protected final FragmentManager fragmentManager;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /**
     * 默认没有标题
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
