/*
 * Shows the "fragment_normal_register" page for registration. initPresenters connects a
 * NormalRegisterView, a RegisterPresenter and a NormalRegisterModel, and getRootView inflates the
 * layout into that view and runs initView, then initData. The fragment takes no arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.NormalRegisterModel;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.mvp.view.NormalRegisterView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class NormalRegisterFragment extends BaseFragment {

    private NormalRegisterView view;
    private RegisterPresenter presenter;

    public static NormalRegisterFragment newInstance() {
        NormalRegisterFragment fragment = new NormalRegisterFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on initPresenters having already assigned view.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_normal_register"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new NormalRegisterView(getActivity());
        this.presenter = new RegisterPresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        // The presenter already has its context and fragment when the view and the model are
        // attached.
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new NormalRegisterModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
