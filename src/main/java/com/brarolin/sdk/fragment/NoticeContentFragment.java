/*
 * Shows one notice: newInstance stores the NoticeBean.Item in the arguments, and initPresenters
 * reads it back to build a NoticeContentView. getRootView then inflates "fragment_item_notice"
 * through that view and initializes it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.NoticeContentView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class NoticeContentFragment extends BaseFragment {
    private NoticeContentView view;
    public NoticeContentFragment() {
        // Required empty public constructor
    }

    public static NoticeContentFragment newInstance(NoticeBean.Item item) {
        NoticeContentFragment fragment = new NoticeContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("data",item);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean loadData(boolean isLazyLoad) {
        // Returns false for both eager and lazy calls; the content comes from the arguments
        // instead.
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the view built in initPresenters, so that hook has to run before this one.
        View view_child= view.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_item_notice"));
        view.initView();
        view.initData();
        return view_child;
    }

    @Override
    protected void initPresenters() {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        NoticeBean.Item item=getArguments().getParcelable("data");
        view = new NoticeContentView(getActivity(),item);
    }
}
