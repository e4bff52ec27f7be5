/*
 * Shows the notice list by wiring a NoticeListView to a DataLoadPresenter backed by a
 * NoticeListModel. initPresenters builds and links the three, and getRootView then inflates
 * "fragment_notice_list" through the view and runs its initView and initData.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.NoticeListModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.DataLoadPresenter;
import com.brarolin.sdk.mvp.view.NoticeListView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class NoticeListFragment extends BaseFragment {
    private NoticeListView view;
    private DataLoadPresenter presenter;

    public NoticeListFragment() {
        // Required empty public constructor
    }


    public static NoticeListFragment newInstance() {
        return new NoticeListFragment();
    }


    @Override
    protected void initPresenters() {
      view=new NoticeListView(getActivity());
        presenter= new DataLoadPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        // The link goes both ways: the view gets the presenter here, and the presenter gets the
        // view with its model next.
        view.setPresenter(presenter);
        presenter.setViewAndModel(view,new NoticeListModel());
    }

    @Override
    public boolean loadData(boolean isLazyLoad) {
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view is only assigned in initPresenters, which therefore must run first.
        View view_child= view.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_notice_list"));
        view.initView();
        view.initData();
        return view_child;
    }
}
