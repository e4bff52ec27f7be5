/*
 * Shows a payment result screen. newInstance copies a url, a trade number and a PayBean from a
 * FloatBean into the arguments. initPresenters reads them back to build a WxPayResultView, passing
 * this fragment too, and joins it to a CheckPayPresenter and a WxPayResultModel. getRootView
 * inflates the layout through that view, so initPresenters must run first. handleActivityResult
 * passes a result to the parent handler and then sets GlobalConfig.debugMode to false.
 */
package com.brarolin.sdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.model.WxPayResultModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.CheckPayPresenter;
import com.brarolin.sdk.mvp.view.WxPayResultView;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class WxPayResultFragment extends BaseFragment {

    private CheckPayPresenter presenter;
    private WxPayResultView resultView;

    public static WxPayResultFragment newInstance(FloatBean floatBean) {
        WxPayResultFragment resultFragment = new WxPayResultFragment();
        Bundle args = new Bundle();
        // Null para fields become empty strings; with a null floatBean no keys are written, and
        // initPresenters keeps empty strings and a null bean.
        if (floatBean != null) {
            args.putString("url", floatBean.getPara1() == null ? "" : floatBean.getPara1());
            args.putString("tradeNo", floatBean.getPara2() == null ? "" : floatBean.getPara2());
            args.putParcelable("data", floatBean.getPayBean());
        }
        resultFragment.setArguments(args);
        return resultFragment;
    }

    /**
     * Forwards the result to the parent's onActivityResult, then clears the global debugMode flag
     * on every call.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GlobalConfig.debugMode = false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = resultView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_wx_pay_result"));
        resultView.initView();
        resultView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        Bundle args = getArguments();
        String url = "", tradeNo = "";
        FloatBean.PayBean bean = null;
        if (args != null) {
            url = args.getString("url");
            tradeNo = args.getString("tradeNo");
            // getParcelable returns null when no bean was stored.
            bean = args.getParcelable("data");
        }
        resultView = new WxPayResultView(this, getActivity(), url, tradeNo, bean);
        presenter = new CheckPayPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        resultView.setPresenter(presenter);
        presenter.setViewAndModel(resultView, new WxPayResultModel());
    }

    @Override
    public boolean loadData(boolean isLoaded) {
        return false;
    }
}
