/*
 * Shows the first step of password recovery. initPresenters pairs a FindPasswordStepOneView with a
 * ChangePhonePresenter and a FindPasswordStepOneModel, and getRootView inflates
 * "fragment_findpsd_1" into that view and runs initView, then initData. Nothing is passed through
 * arguments.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.FindPasswordStepOneModel;
import com.brarolin.sdk.mvp.presenter.ChangePhonePresenter;
import com.brarolin.sdk.mvp.view.FindPasswordStepOneView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class FindPasswordStepOneFragment extends BaseFragment {

    private FindPasswordStepOneView view;
    private ChangePhonePresenter presenter;

    public static FindPasswordStepOneFragment newInstance() {
        FindPasswordStepOneFragment fragment = new FindPasswordStepOneFragment();
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the view created in initPresenters, so initPresenters must have run before this
        // method, or view is still null.
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_findpsd_1"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        this.view = new FindPasswordStepOneView(getActivity());
        this.presenter = new ChangePhonePresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        // The view learns its presenter first, and then the presenter gets both view and model.
        this.view.setPresenter(this.presenter);
        this.presenter.setViewAndModel(view, new FindPasswordStepOneModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
