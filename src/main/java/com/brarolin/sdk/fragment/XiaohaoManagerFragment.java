/*
 * Shows the XiaoHao management screen. initPresenters creates a XiaoHaoManagerView, a
 * XiaoHaoPresenter and a XiaoHaoManagerModel and links them. getRootView inflates the named layout
 * through the view, which must already exist.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.XiaoHaoManagerModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.XiaoHaoPresenter;
import com.brarolin.sdk.mvp.view.XiaoHaoManagerView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class XiaohaoManagerFragment extends BaseFragment {

    private XiaoHaoManagerView xiaohaoManagerView;
    private XiaoHaoPresenter presenter;

    public static XiaohaoManagerFragment newInstance() {
        return new XiaohaoManagerFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xiaohaoManagerView is null unless initPresenters ran before this call.
        View rootView = xiaohaoManagerView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_xiaohao_manager"));
        xiaohaoManagerView.initView();
        xiaohaoManagerView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        xiaohaoManagerView = new XiaoHaoManagerView(getActivity());
        // The presenter gets its context and fragment, the view gets the presenter, then
        // setViewAndModel links all three.
        presenter = new XiaoHaoPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        xiaohaoManagerView.setPresenter(presenter);
        presenter.setViewAndModel(xiaohaoManagerView, new XiaoHaoManagerModel());
    }

    /**
     * Loads nothing and returns false.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
