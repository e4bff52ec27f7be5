/*
 * Shows a red packet record screen for a group id and a packet id. newInstance stores those ids
 * from the FloatBean's LingRedBean and keeps the new fragment in a static field that getInstance
 * returns. initPresenters reads the ids back to build a RedRecordView joined to a
 * RedRecordPresenter and its model. The view must exist before getRootView inflates the layout.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.mvp.model.RedRecordModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.RedRecordPresenter;
import com.brarolin.sdk.mvp.view.RedRecordView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RedRecordFragment extends BaseFragment {
    private RedRecordPresenter presenter;
    private RedRecordView recordView;
    private static RedRecordFragment instance;

    /**
     * Returns null until newInstance has been called, and afterwards the most recent fragment it
     * built.
     */
    public static RedRecordFragment getInstance() {
        return instance;
    }

    public static RedRecordFragment newInstance(FloatBean floatBean) {
        instance = new RedRecordFragment();
        // Arguments are set only when both floatBean and its LingRedBean are non-null; otherwise
        // initPresenters keeps both ids as empty strings.
        if (floatBean != null){
            if (floatBean.getLingRedBean() != null){
                LingRedBean lingRedBean = floatBean.getLingRedBean();
                Bundle args = new Bundle();
                args.putString("GroupId", lingRedBean.getGroupId());
                args.putString("packets_id", lingRedBean.getPackets_id());
                instance.setArguments(args);
            }
        }
        return instance;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = recordView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "activity_red_record"));
        recordView.initView();
        recordView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle bundle = getArguments();
        String groupId = "", packets_id = "";
        if (bundle != null){
            // getString returns null if the key was stored with a null id, so the view may get
            // null rather than an empty string.
            groupId = bundle.getString("GroupId");
            packets_id = bundle.getString("packets_id");
        }
        recordView = new RedRecordView(getActivity(), groupId, packets_id);
        presenter = new RedRecordPresenter();
        presenter.setContext(getActivity());
        recordView.setPresenter(presenter);
        presenter.setViewAndModel(recordView, new RedRecordModel());
    }

    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
