/*
 * Hosts a gift page whose GiftView receives this fragment and has no presenter or model attached
 * here. getRootView inflates "fragment_gift" into the view made in initPresenters and runs
 * initView, then initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.GiftView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class GiftFragment extends BaseFragment {

    private GiftView view;

    public static GiftFragment newInstance() {
        GiftFragment fragment = new GiftFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Only the view is built here, and passing this gives it its host fragment.
        this.view = new GiftView(getActivity(), this);
    }

    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
