/*
 * Hosts the payment screen: a PayView built from the FloatBean's pay data, driven by an
 * OrderPresenter with a PayModel. The fragment also listens on the EventBus for the
 * GlobalConfig.YINLIAN_PAY_RESULT tag and forwards each such event to the view's yinlianResult. It
 * is registered from onCreate to onDestroy, so results posted in that span reach it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.BusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.PayModel;
import com.brarolin.sdk.mvp.presenter.OrderPresenter;
import com.brarolin.sdk.mvp.view.PayView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.brarolin.sdk.utils.GlobalConfig;

public class PayFragment extends BaseFragment {
    private PayView view;
    private OrderPresenter presenter;
    public PayFragment() {
        // Required empty public constructor
    }
    public static PayFragment newInstance(FloatBean floatBean) {
        PayFragment fragment = new PayFragment();
        Bundle args = new Bundle();
        args.putParcelable("FloatBean",floatBean);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Only the tag matters; the BusBean payload is ignored. The null check covers an event
     * arriving while view is still unset.
     */
    @Subscriber(tag = GlobalConfig.YINLIAN_PAY_RESULT)
    private void onYinlianPayResult(BusBean busBean) {
        if (view!=null){
            view.yinlianResult();
        }
    }


    @Override
    protected void initPresenters() {

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        FloatBean floatBean=getArguments().getParcelable("FloatBean");
        FloatBean.PayBean payBean=null;
        // payBean stays null when no FloatBean was passed or it carries no pay data, and PayView
        // receives that null.
        if (floatBean != null&&floatBean.getPayBean()!=null) {
             payBean=floatBean.getPayBean();
        }
        view=new PayView(getActivity(),payBean);
        presenter=new OrderPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        view.setPresenter(presenter);
        presenter.setViewAndModel(view,new PayModel());
    }

    @Override
    public boolean loadData(boolean isLazyLoad) {
        return false;
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_child= view.obtainRootView(MResourceUtils.getLayoutId(getActivity(),"fragment_pay"));
        view.initView();
        view.initData();
        return view_child;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus drops its reference to this fragment
        // when it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
