/*
 * Shows one notice. newInstance takes the NoticeBean.Item out of a FloatBean and stores only that
 * item as a parcelable, and initPresenters reads it back and gives it to a NoticeDetailView. No
 * presenter is attached. getRootView inflates "fragment_notice_detail" into the view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.NoticeDetailView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class NoticeDetailFragment extends BaseFragment {

    private NoticeDetailView view;

    /**
     * A null data, or data without a notice item, stores null under "data", so the view can
     * receive a null item.
     */
    public static NoticeDetailFragment newInstance(FloatBean data) {
        NoticeBean.Item bean = null;
        if (data != null) {
            bean = data.getNoticeBean();
        }
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_notice_detail"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        // Relies on the bundle from newInstance, because getArguments is used without a null
        // check.
        NoticeBean.Item bean = arguments.getParcelable("data");
        this.view = new NoticeDetailView(getActivity(), bean);
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
