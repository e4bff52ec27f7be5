/*
 * Shows the change-phone screen by pairing a VerificationView with an AccountPresenter and a
 * ChangePhoneModel. initPresenters builds and links them, and getRootView then inflates the named
 * layout through the view, so it depends on initPresenters having run first.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.ChangePhoneModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.AccountPresenter;
import com.brarolin.sdk.mvp.view.VerificationView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class ChangePhoneFragment extends BaseFragment {

    private AccountPresenter presenter;
    private VerificationView changePhoneView;

    public static ChangePhoneFragment newInstance() {
        return new ChangePhoneFragment();
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = changePhoneView.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_change_phone"));
        changePhoneView.initView();
        changePhoneView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // The view is built before the presenter so it can receive it, and setViewAndModel comes
        // last, after context and fragment are set.
        changePhoneView = new VerificationView(getActivity());
        presenter = new AccountPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        changePhoneView.setPresenter(presenter);
        presenter.setViewAndModel(changePhoneView, new ChangePhoneModel());
    }

    /**
     * loadData does no loading and returns false whether or not data was loaded before.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
