/*
 * Hosts real-name authentication: newInstance records whether a FloatSerBean was given and stores
 * its XiaoHaoBean, and initPresenters turns those into a RealNameView. A RealNameAuthPresenter
 * with a RealNameModel is then linked to that view. getRootView inflates "fragment_real_name"
 * through the view and initializes it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.RealNameModel;
import com.brarolin.sdk.mvp.presenter.RealNameAuthPresenter;
import com.brarolin.sdk.mvp.view.RealNameView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class RealNameFragment extends BaseFragment {
    private RealNameView view;
    private RealNameAuthPresenter presenter;

    public RealNameFragment() {
    }



    public static RealNameFragment newInstance(FloatSerBean floatSerBean) {
        RealNameFragment fragment=new RealNameFragment();
        // Arguments are always set, even when empty, so initPresenters finds a bundle for every
        // instance made here.
        Bundle bundle=new Bundle();
        if (floatSerBean!=null){
              // isLoginIn becomes true for any non-null FloatSerBean, even one without an
              // XiaoHaoBean.
              bundle.putBoolean("isLoginIn",true);
              if (floatSerBean.getXiaoHaoBean()!=null){
                  bundle.putSerializable("data",floatSerBean.getXiaoHaoBean());
              }
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initPresenters() {
        Bundle bundle=getArguments();
        boolean isLoginIn=false;
        XiaoHaoBean.Item item=null;
        if (bundle!=null){
             // Absent keys give a null item and false for isLoginIn; for example,
             // newInstance(null) yields a view built with (null, false).
             item=(XiaoHaoBean.Item)bundle.getSerializable("data");
             isLoginIn=bundle.getBoolean("isLoginIn");
        }
        view=new RealNameView(getActivity(),item,isLoginIn);
        presenter = new RealNameAuthPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view, new RealNameModel());
    }

    @Override
    public boolean loadData(boolean isLazyLoad) {
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the view created in initPresenters.
        View view_child= view.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_real_name"));
        view.initView();
        view.initData();
        return view_child;
    }
}
