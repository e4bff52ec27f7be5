/*
 * Shows the DanJinQuan screen. initPresenters joins a DanJinQuanView, a DaiJinQuanPresenter and a
 * DanJinQuanModel, and getRootView inflates the named layout through the view. loadData asks the
 * view for its first load once.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.DanJinQuanModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.DaiJinQuanPresenter;
import com.brarolin.sdk.mvp.view.DanJinQuanView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class DanjinquanFragment extends BaseFragment {

    private DaiJinQuanPresenter presenter;
    private DanJinQuanView danjinquanView;

    public static DanjinquanFragment newInstance() {
        return new DanjinquanFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses danjinquanView, which exists only after initPresenters has run.
        View rootView = danjinquanView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_danjinquan"));
        danjinquanView.initView();
        danjinquanView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        danjinquanView = new DanJinQuanView(getActivity());
        // The presenter gets its context and fragment before being tied to the view and model.
        presenter = new DaiJinQuanPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        danjinquanView.setPresenter(presenter);
        presenter.setViewAndModel(danjinquanView, new DanJinQuanModel());
    }

    /**
     * firstLoad runs only when isLoaded is false; for example, a second call with isLoaded true
     * skips it, and both calls return true.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        if (!isLoaded) {
            danjinquanView.firstLoad();
        }
        return true;
    }
}
