package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.UpdateView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

/**
 * Shows the update screen. newInstance stores the FloatBean's UpdateInfoBean as a parcelable
 * argument, or null if it is absent. initPresenters reads it back to build an UpdateView, which
 * getRootView then inflates.
 */
public class UpdateFragment extends BaseFragment {
    private UpdateView updateView;

    public static UpdateFragment newInstance(FloatBean floatBean) {
        UpdateFragment updateFragment = new UpdateFragment();
        UpdateInfoBean updateBean = null;
        // With a null floatBean or no update bean, a null value is still stored under data, so the
        // key always exists.
        if (floatBean != null) {
            if (floatBean.getUpdateBean() != null) {
                updateBean = floatBean.getUpdateBean();
            }
        }
        Bundle args = new Bundle();
        args.putParcelable("data", updateBean);
        updateFragment.setArguments(args);
        return updateFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = updateView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_update"));
        updateView.initView();
        updateView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        UpdateInfoBean updateBean = null;
        Bundle args = getArguments();
        // The args check guards only against missing arguments; updateBean may still be null and
        // is passed to the view as is.
        if (args != null) {
            updateBean = args.getParcelable("data");
        }
        updateView = new UpdateView(getActivity(), updateBean);
    }

    /**
     * Loads nothing; returns false.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
