/*
 * Shows the second step of password recovery. newInstance copies a change token and a phone number
 * from a FloatBean into the arguments. initPresenters reads them back, builds a
 * FindPasswordStepTwoView with them and wires a ChangePasswordPresenter and a
 * FindPasswordStepTwoModel to it. getRootView inflates "fragment_findpsd_2" into that view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.FindPasswordStepTwoModel;
import com.brarolin.sdk.mvp.presenter.ChangePasswordPresenter;
import com.brarolin.sdk.mvp.view.FindPasswordStepTwoView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class FindPasswordStepTwoFragment extends BaseFragment {

    private FindPasswordStepTwoView view;
    private ChangePasswordPresenter presenter;

    /**
     * para1 goes under "changeToken" and para2 under "phone". Each key is written only when its
     * value is non-empty, so an empty or null value leaves that key out.
     */
    public static FindPasswordStepTwoFragment newInstance(FloatBean data) {
        FindPasswordStepTwoFragment fragment = new FindPasswordStepTwoFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            if (!TextUtils.isEmpty(data.getPara1())) {
                bundle.putString("changeToken", data.getPara1());
            }
            if (!TextUtils.isEmpty(data.getPara2())) {
                bundle.putString("phone", data.getPara2());
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = view.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_findpsd_2"));
        this.view.initView();
        this.view.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle arguments = getArguments();
        // The "" defaults hold only when arguments is null. If newInstance left a key out,
        // getString returns null and that null reaches the view.
        String changeToken = "";
        String phone = "";
        if (arguments != null) {
            changeToken = arguments.getString("changeToken");
            phone = arguments.getString("phone");
        }
        this.view = new FindPasswordStepTwoView(getActivity(), changeToken, phone);
        this.presenter = new ChangePasswordPresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.view.setPresenter(presenter);
        this.presenter.setViewAndModel(view, new FindPasswordStepTwoModel());
    }

    /**
     * loadData does no work here and returns false.
     */
    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }
}
