/*
 * Shows the registration screen. initPresenters makes a RegisterView, a RegisterPresenter and a
 * RegisterModel and links them, and getRootView inflates the named layout through the view, so
 * initPresenters must come first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.RegisterModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.RegisterPresenter;
import com.brarolin.sdk.mvp.view.RegisterView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RegisterFragment extends BaseFragment {

    private RegisterPresenter presenter;
    private RegisterView registerView;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is resolved by name at run time.
        View rootView = registerView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_register"));
        registerView.initView();
        registerView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Context and fragment are set on the presenter before setViewAndModel, and the view
        // receives the presenter before that final link.
        registerView = new RegisterView(getActivity());
        presenter = new RegisterPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        registerView.setPresenter(presenter);
        presenter.setViewAndModel(registerView, new RegisterModel());
    }

    /**
     * No data load happens; the return is false for any isLoaded.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
