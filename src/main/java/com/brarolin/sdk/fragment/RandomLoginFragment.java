/*
 * Wires a RandomLoginView to a VerifyPresenter backed by a RandomLoginModel in initPresenters.
 * getRootView then inflates "fragment_random_login" through that view and runs initView before
 * initData. The fragment takes no arguments, so newInstance only calls the constructor.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.RandomLoginModel;
import com.brarolin.sdk.mvp.presenter.VerifyPresenter;
import com.brarolin.sdk.mvp.view.RandomLoginView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RandomLoginFragment extends BaseFragment {
    private RandomLoginView view;
    private VerifyPresenter presenter;

    public RandomLoginFragment() {
        // Required empty public constructor
    }

    public static RandomLoginFragment newInstance() {
        return new RandomLoginFragment();
    }


    @Override
    protected void initPresenters() {
        view = new RandomLoginView(getActivity());
        presenter = new VerifyPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        // The link goes both ways: the view holds the presenter, and the presenter holds the view
        // together with a fresh model.
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new RandomLoginModel());
    }

    @Override
    public boolean loadData(boolean isLazyLoad) {
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view exists only once initPresenters has run.
        View view_child = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_random_login"));
        view.initView();
        view.initData();
        return view_child;
    }
}
