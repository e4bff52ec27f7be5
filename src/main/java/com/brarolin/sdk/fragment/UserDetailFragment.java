/*
 * Shows a user detail screen for a chat member. newInstance stores the FloatSerBean's ChatInfo and
 * a group id taken from para1 in the arguments. initPresenters reads them back to build a
 * UserDetailView, which getRootView inflates.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.UserDetailView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;
import com.brarolin.sdk.utils.tengxunim.otherpart.ChatInfo;

/**
 * 用户详情
 */
public class UserDetailFragment extends BaseFragment {

    private UserDetailView userDetailView;

    public static UserDetailFragment newInstance(FloatSerBean floatSerBean) {

        // With a null floatSerBean, chatInfo stays null and groupId stays empty; a null para1 is
        // stored as null.
        String groupId = "";
        ChatInfo chatInfo = null;
        if (floatSerBean != null) {
            chatInfo = floatSerBean.getChatInfo();
            groupId = floatSerBean.getPara1();
        }

        UserDetailFragment fragment = new UserDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", chatInfo);
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = userDetailView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_user_detail"));
        userDetailView.initView();
        userDetailView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Arguments are read without a null check, so the fragment must come from newInstance,
        // which always sets them.
        Bundle args = getArguments();
        // The cast holds because newInstance stores a ChatInfo or null under data.
        ChatInfo chatInfo = (ChatInfo) args.getSerializable("data");
        String groupId = args.getString("groupId");
        userDetailView = new UserDetailView(getActivity(), groupId, chatInfo);
    }

    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
