/*
 * Shows the "fragment_mine" page. initPresenters pairs a MineView with a RealNamePresenter and a
 * MineModel, and getRootView inflates the layout into that view and runs initView, then initData.
 * The fragment takes no arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.MineModel;
import com.brarolin.sdk.mvp.presenter.RealNamePresenter;
import com.brarolin.sdk.mvp.view.MineView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class MineFragment extends BaseFragment {

    private MineView view;
    private RealNamePresenter presenter;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the view from initPresenters, which must have run before this method.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_mine"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new MineView(getActivity());
        this.presenter = new RealNamePresenter();
        this.presenter.setContext(getActivity());
        // Context and fragment are set on the presenter before it is linked to the view and the
        // model.
        this.presenter.setFragment(this);
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new MineModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
