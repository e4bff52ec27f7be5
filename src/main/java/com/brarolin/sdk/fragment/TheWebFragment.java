/*
 * Shows a web page screen. newInstance packs a url, a title and an open-mode number from FloatBean
 * fields into the arguments. initPresenters unpacks them into a TheWebView with no presenter, and
 * getRootView then inflates the layout through that view.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.view.TheWebView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class TheWebFragment extends BaseFragment {

    private TheWebView webView;

    public static TheWebFragment newInstance(FloatBean floatBean) {
        // Null fields become empty strings, so with a null floatBean the url and title are empty
        // and the mode is 0.
        String para1 = "", para2 = "";
        int para3 = 0;
        if (floatBean != null) {
            para1 = floatBean.getPara1() == null ? "" : floatBean.getPara1();
            para2 = floatBean.getPara2() == null ? "" : floatBean.getPara2();
            para3 = floatBean.getPara3();
        }
        TheWebFragment fragment = new TheWebFragment();
        Bundle args = new Bundle();
        args.putString("url", para1);
        args.putString("title", para2);
        // The key is spelled isSystenOpen and must match the read in initPresenters.
        args.putInt("isSystenOpen", para3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = webView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_the_web"));
        webView.initView();
        webView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Arguments are read without a null check, so this fragment must be created through
        // newInstance, which always sets them.
        Bundle args = getArguments();
        String url = args.getString("url");
        String title = args.getString("title");
        int systenOpen = args.getInt("isSystenOpen", 0);
        webView = new TheWebView(getActivity(), url, title, systenOpen);
    }

    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
