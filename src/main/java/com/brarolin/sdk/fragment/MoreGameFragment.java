/*
 * Shows the "fragment_more_game" page. initPresenters creates a MoreGameView and wires it to a
 * MoreGamesPresenter and a MoreGameModel, and getRootView inflates the layout into that view and
 * initializes it. No arguments are passed in.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.MoreGameModel;
import com.brarolin.sdk.mvp.presenter.MoreGamesPresenter;
import com.brarolin.sdk.mvp.view.MoreGameView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class MoreGameFragment extends BaseFragment {

    private MoreGameView view;
    private MoreGamesPresenter presenter;

    public static MoreGameFragment newInstance() {
        MoreGameFragment fragment = new MoreGameFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the view created in initPresenters, so that method must have run first.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_more_game"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new MoreGameView(getActivity());
        this.presenter = new MoreGamesPresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        // The view holds its presenter before the presenter is given the view and the
        // MoreGameModel.
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new MoreGameModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
