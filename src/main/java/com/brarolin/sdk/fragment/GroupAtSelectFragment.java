/*
 * Shows a member picker for one group. newInstance stores para1 of a FloatBean as "group_id", and
 * initPresenters passes it to a GroupAtSelectView. getRootView then inflates
 * "fragment_group_at_select" into that view. No presenter or model is attached here.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.GroupAtSelectView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class GroupAtSelectFragment extends BaseFragment {

    private GroupAtSelectView view;

    /**
     * Only a null para1 is left out; an empty para1 is stored as "".
     */
    public static GroupAtSelectFragment newInstance(FloatBean data) {
        GroupAtSelectFragment fragment = new GroupAtSelectFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            if (data.getPara1() != null) {
                bundle.putString("group_id", data.getPara1());
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_group_at_select"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        // "" covers only null arguments. An absent key makes getString return null, which then
        // goes to GroupAtSelectView.
        String groupId = "";
        if (arguments != null) {
            groupId = arguments.getString("group_id");
        }
        this.view = new GroupAtSelectView(getActivity(), groupId);
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
