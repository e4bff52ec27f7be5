/*
 * Shows the "fragment_kefu" page. initPresenters creates a CustomerServiceView and connects it to
 * an AnnouncementPresenter and a KefuModel, and getRootView inflates the layout into that view and
 * initializes it. No arguments are read.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.KefuModel;
import com.brarolin.sdk.mvp.presenter.AnnouncementPresenter;
import com.brarolin.sdk.mvp.view.CustomerServiceView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class KefuFragment extends BaseFragment {

    private CustomerServiceView view;
    private AnnouncementPresenter presenter;

    public static KefuFragment newInstance() {
        KefuFragment fragment = new KefuFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Dereferences the view built in initPresenters, so initPresenters must have run before
        // this method.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_kefu"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new CustomerServiceView(getActivity());
        this.presenter = new AnnouncementPresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        // The view gets its presenter before the presenter is given the view and the KefuModel.
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new KefuModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
