/*
 * Shows the XiaoHao selection list. initPresenters builds a XiaoHaoListView, a
 * SmallAccountPresenter and a XiaoHaoSelectModel and links them, after which getRootView inflates
 * the named layout through that view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.XiaoHaoSelectModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.SmallAccountPresenter;
import com.brarolin.sdk.mvp.view.XiaoHaoListView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class XiaohaoSelectFragment extends BaseFragment {

    private SmallAccountPresenter presenter;
    private XiaoHaoListView xiaohaoSelectView;

    public static XiaohaoSelectFragment newInstance() {
        return new XiaohaoSelectFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs xiaohaoSelectView, so initPresenters must have run first.
        View rootView = xiaohaoSelectView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_xiaohao_select"));
        xiaohaoSelectView.initView();
        xiaohaoSelectView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        xiaohaoSelectView = new XiaoHaoListView(getActivity());
        // Setup order: context and fragment on the presenter, then the presenter on the view, then
        // the view-model link.
        presenter = new SmallAccountPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        xiaohaoSelectView.setPresenter(presenter);
        presenter.setViewAndModel(xiaohaoSelectView, new XiaoHaoSelectModel());
    }

    /**
     * No loading; returns false for any isLoaded.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
