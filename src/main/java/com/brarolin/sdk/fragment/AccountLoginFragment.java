/*
 * Builds the login screen. newInstance packs a status number and an auto-login flag from a
 * FloatBean into the fragment arguments. initPresenters reads them back and wires an
 * AccountLoginView to a LoginPresenter and a LoginModel. getRootView then inflates the layout
 * through that view. initPresenters must run before getRootView, because loginView is only created
 * there.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.model.LoginModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.LoginPresenter;
import com.brarolin.sdk.mvp.view.AccountLoginView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

/**
 * 登录页
 */
public class AccountLoginFragment extends BaseFragment {

    private LoginPresenter presenter;
    private AccountLoginView loginView;

    /**
     * A null floatBean stores status 0 and no auto key, so the flag reads back as false.
     */
    public static AccountLoginFragment newInstance(FloatBean floatBean) {
        AccountLoginFragment loginFragment = new AccountLoginFragment();
        Bundle args = new Bundle();
        if (floatBean != null) {
            args.putInt("status", floatBean.getPara3());
            args.putBoolean("auto", floatBean.ismAutiLogin());//是否自动登录
        } else {
            args.putInt("status", 0);
        }
        loginFragment.setArguments(args);
        return loginFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is looked up by resource name at run time; loginView is null here unless
        // initPresenters has already run.
        View rootView = loginView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_account_login"));
        loginView.initView();
        loginView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // With no arguments, status stays 0 and auto login stays off.
        Bundle bundle = getArguments();
        int status = 0;
        boolean autoLogin = false;
        if (bundle != null) {
            status = bundle.getInt("status", 0);
            autoLogin = bundle.getBoolean("auto");
        }
        loginView = new AccountLoginView(getActivity(), status, autoLogin, this);
        // The presenter gets its context and fragment before the view and model, then it is linked
        // both ways with the view.
        presenter = new LoginPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        loginView.setPresenter(presenter);
        presenter.setViewAndModel(loginView, new LoginModel());
    }

    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
