/*
 * Shows the change-password screen. initPresenters creates a ChangePsdView, a PasswordPresenter
 * and a ChangePsdModel and links them, and getRootView inflates the named layout through that
 * view. getRootView uses changePsdView, so initPresenters must run first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.ChangePsdModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.PasswordPresenter;
import com.brarolin.sdk.mvp.view.ChangePsdView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class ChangePsdFragment extends BaseFragment {

    private PasswordPresenter presenter;
    private ChangePsdView changePsdView;

    public static ChangePsdFragment newInstance() {
        return new ChangePsdFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is resolved from its name, so renaming the resource breaks this lookup at
        // run time.
        View rootView = changePsdView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_change_psd"));
        changePsdView.initView();
        changePsdView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        changePsdView = new ChangePsdView(getActivity());
        presenter = new PasswordPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        changePsdView.setPresenter(presenter);
        presenter.setViewAndModel(changePsdView, new ChangePsdModel());
    }

    /**
     * No data is loaded here; it returns false for both first and later calls.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
