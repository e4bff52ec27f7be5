/*
 * Hosts phone binding: newInstance may store a change token taken from FloatBean.getPara1, and
 * initPresenters passes it to a PhoneBindView. A CodePresenter with a PhoneBindModel is then
 * linked to that view. getRootView inflates "fragment_phone_bind" through the view and initializes
 * it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.PhoneBindModel;
import com.brarolin.sdk.mvp.presenter.CodePresenter;
import com.brarolin.sdk.mvp.view.PhoneBindView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class PhoneBindFragment extends BaseFragment {
    private PhoneBindView view;
    private CodePresenter presenter;

    public PhoneBindFragment() {
        // Required empty public constructor
    }


    public static PhoneBindFragment newInstance(FloatBean floatBean) {
        PhoneBindFragment fragment=new PhoneBindFragment();
        // Arguments are set only for a non-empty para1, so a null FloatBean or an empty para1
        // leaves the fragment with no arguments at all.
        if (floatBean != null && !TextUtils.isEmpty(floatBean.getPara1())) {
            Bundle args = new Bundle();
            args.putString("changeToken", floatBean.getPara1());
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    protected void initPresenters() {
        // Because arguments exist only with a non-empty token, the view gets either that token or
        // this empty string, never null.
        String changeToken = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            changeToken = bundle.getString("changeToken");
        }
        view = new PhoneBindView(getActivity(), changeToken);
        presenter=new CodePresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view,new PhoneBindModel());
    }


    @Override
    public boolean loadData(boolean isLazyLoad) {
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on initPresenters having assigned view.
        View view_child= view.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_phone_bind"));
        view.initView();
        view.initData();
        return view_child;
    }

}
