/*
 * Shows real-name status. newInstance records in the arguments whether a FloatSerBean was given
 * and, when present, its XiaoHaoBean item. initPresenters reads these back to build a
 * RealNameStatusView joined to a RealNameStatusPresenter and its model. getRootView then inflates
 * the layout through that view and needs initPresenters to have run.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.model.RealNameStatusModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.RealNameStatusPresenter;
import com.brarolin.sdk.mvp.view.RealNameStatusView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RealnameStatusFragment extends BaseFragment {

    private RealNameStatusPresenter presenter;
    private RealNameStatusView realnameView;

    public static RealnameStatusFragment newInstance(FloatSerBean floatSerBean) {
        RealnameStatusFragment statusFragment = new RealnameStatusFragment();
        Bundle args = new Bundle();
        // A null floatSerBean leaves the arguments empty, so isLoginIn reads back as false and
        // item as null.
        if (floatSerBean != null) {
            args.putBoolean("isLoginIn", true);
            // The data key is written only when the item bean exists; otherwise getSerializable
            // returns null.
            if (floatSerBean.getXiaoHaoBean() != null)
                args.putSerializable("data", floatSerBean.getXiaoHaoBean());
        }
        statusFragment.setArguments(args);
        return statusFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = realnameView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_realname_status"));
        realnameView.initView();
        realnameView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle bundle = getArguments();
        boolean isLoginIn = false;
        XiaoHaoBean.Item item = null;
        if (bundle != null) {
            isLoginIn = bundle.getBoolean("isLoginIn");
            // The cast relies on newInstance having stored a XiaoHaoBean.Item under data.
            item = (XiaoHaoBean.Item) bundle.getSerializable("data");
        }
        realnameView = new RealNameStatusView(getActivity(),item,isLoginIn);
        presenter = new RealNameStatusPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        realnameView.setPresenter(presenter);
        presenter.setViewAndModel(realnameView, new RealNameStatusModel());
    }

    /**
     * Nothing is loaded here; it returns false every time.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
