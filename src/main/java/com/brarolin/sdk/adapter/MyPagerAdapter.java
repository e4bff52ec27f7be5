/*
 * Supplies a pager with fragments taken from a SparseArray by index and titles from a parallel
 * string array.
 */
package com.brarolin.sdk.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.SparseArray;

import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class MyPagerAdapter extends MyFragmentPagerAdapter {
    private SparseArray<Fragment> mSparseArray;
    private String[] mStrs;
    public MyPagerAdapter(FragmentManager fm,SparseArray<Fragment> sparseArray,String[] strs) {
        super(fm);
        mSparseArray =sparseArray;
        mStrs=strs;
    }

    @Override
    public int getCount() {
        return mSparseArray.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position is an index into the SparseArray, not a key, so pages follow ascending key
        // order.
        return  mSparseArray.valueAt(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the superclass decides; positions beyond the array get the fixed "标题"
        // title.
        if(mStrs==null){
            return  super.getPageTitle(position);
        }else {
            if(position<mStrs.length){
                return  mStrs[position];
            }else {
                return "标题";
            }
        }
    }
}
