/*
 * Shows one list of gifts chosen by an integer type. newInstance stores the type, and
 * initPresenters builds a GiftListView for it and wires a GiftPresenter and a GiftItemModel.
 * Unlike the other pages, loadData here triggers a refresh of the list.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.GiftItemModel;
import com.brarolin.sdk.mvp.presenter.GiftPresenter;
import com.brarolin.sdk.mvp.view.GiftListView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class GiftItemFragment extends BaseFragment {

    private GiftListView view;
    private GiftPresenter presenter;

    /**
     * The type is stored under "type"; initPresenters reads it with getInt, which gives 0 if the
     * key were absent.
     */
    public static GiftItemFragment newInstance(int type) {
        GiftItemFragment fragment = new GiftItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift_item"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        int type = arguments.getInt("type");
        this.view = new GiftListView(getActivity(), type);
        this.presenter = new GiftPresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.view.setPresenter(this.presenter);
        this.presenter.setViewAndModel(view, new GiftItemModel());
    }

    /**
     * Refreshes only when called with false, and returns true in both cases. For example,
     * loadData(false) refreshes and returns true, while loadData(true) skips the refresh and
     * returns true.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        if (!isNeedLoad) {
            view.refresh();
            isNeedLoad = true;
        }
        return isNeedLoad;
    }

}
