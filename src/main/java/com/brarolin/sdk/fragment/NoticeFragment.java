/*
 * Shows the "fragment_notice" page. initPresenters builds a NoticeView that receives this fragment
 * and wires it to a PopupNoticePresenter and a NoticeModel. getRootView inflates the layout into
 * that view and initializes it. No arguments are read.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.NoticeModel;
import com.brarolin.sdk.mvp.presenter.PopupNoticePresenter;
import com.brarolin.sdk.mvp.view.NoticeView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class NoticeFragment extends BaseFragment {

    private NoticeView view;
    private PopupNoticePresenter presenter;

    public static NoticeFragment newInstance() {
        NoticeFragment fragment = new NoticeFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the view from initPresenters, which must already have run.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_notice"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new NoticeView(getActivity(), this);
        this.presenter = new PopupNoticePresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new NoticeModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
