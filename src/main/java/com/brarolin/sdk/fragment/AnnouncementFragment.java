/*
 * Builds an announcement page for one group. newInstance stores a group id in the arguments, and
 * initPresenters reads it back and connects an AnnouncementView, a NoticePresenter and an
 * AnnouncementModel. getRootView then inflates the "fragment_gonggao" layout into that view and
 * initializes it. The view field is assigned only in initPresenters, so getRootView depends on
 * initPresenters having run first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.AnnouncementModel;
import com.brarolin.sdk.mvp.presenter.NoticePresenter;
import com.brarolin.sdk.mvp.view.AnnouncementView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class AnnouncementFragment extends BaseFragment {

    private NoticePresenter presenter;
    private AnnouncementView view;

    /**
     * The group id is para1 of data. It falls back to "" when data is null or para1 is null or
     * empty, so the "groupId" key is always written.
     */
    public static AnnouncementFragment newInstance(FloatBean data) {
        String groupId = "";
        if (data != null) {
            String what = data.getPara1();
            if (!TextUtils.isEmpty(what)) {
                groupId = what;
            }
        }
        AnnouncementFragment fragment = new AnnouncementFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_gonggao"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Repeats the empty check, so a missing bundle or key still hands "" to the view instead
        // of null.
        Bundle arguments = getArguments();
        String groupId = "";
        if (arguments != null) {
            String s = arguments.getString("groupId");
            if (!TextUtils.isEmpty(s)) {
                groupId = s;
            }
        }
        this.view = new AnnouncementView(getActivity(), groupId);
        this.presenter = new NoticePresenter();
        // The presenter receives its context and fragment before the view and model are attached
        // to it.
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new AnnouncementModel());
    }

    /**
     * loadData does no work here and returns false whatever it is passed.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
