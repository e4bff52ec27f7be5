/*
 * Shows one gift's details. newInstance stores the whole FloatBean as a parcelable, and
 * initPresenters takes a gift item and a mode number from it to build a GiftDetailView. A
 * GiftCodePresenter with a GiftDetailModel is then attached to that view. getRootView inflates
 * "fragment_gift_detail" into the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.GiftDetailModel;
import com.brarolin.sdk.mvp.presenter.GiftCodePresenter;
import com.brarolin.sdk.mvp.view.GiftDetailView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class GiftDetailFragment extends BaseFragment {

    private GiftDetailView view;
    private GiftCodePresenter presenter;

    public static GiftDetailFragment newInstance(FloatBean data) {
        GiftDetailFragment fragment = new GiftDetailFragment();
        Bundle args = new Bundle();
        // data may be null. The key is stored either way, so initPresenters finds a bundle and
        // reads null back.
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gift_detail"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        // Relies on the bundle set by newInstance, because getArguments is used here without a
        // null check.
        FloatBean floatBean = arguments.getParcelable("data");
        GiftBean.Item bean = null;
        // Without a gift bean the view gets a null bean and mode -1. para3 is read only
        // together with a bean.
        int mode = -1;
        if (floatBean != null && floatBean.getGiftBean() != null) {
            bean = floatBean.getGiftBean();
            mode = floatBean.getPara3();
        }
        this.view = new GiftDetailView(getActivity(), bean, mode);
        this.presenter = new GiftCodePresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.view.setPresenter(this.presenter);
        this.presenter.setViewAndModel(view, new GiftDetailModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
