/*
 * Hosts a page built around a FirstView kept in a static field. Static helpers can then push an
 * unread count to the view or fetch its ChatFragment without a reference to the fragment. The
 * fragment registers on the default EventBus in onCreate to receive LEFT_OR_RIGHT events and
 * unregisters in onDestroy. initPresenters builds the view with a BindPhonePresenter and a
 * FirstModel, and getRootView then inflates "fragment_first" into it.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.BusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.model.FirstModel;
import com.brarolin.sdk.mvp.presenter.BindPhonePresenter;
import com.brarolin.sdk.mvp.view.FirstView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.brarolin.sdk.utils.GlobalConfig;

public class FirstFragment extends BaseFragment {

    /**
     * Held statically so the static helpers can reach it. It belongs to whichever instance last
     * ran initPresenters and is null before that and once that instance is destroyed.
     */
    private static FirstView firstView;
    private BindPhonePresenter presenter;

    public static FirstFragment newInstance() {
        FirstFragment fragment = new FirstFragment();
        return fragment;
    }

    /**
     * Does nothing while no FirstView exists, so callers may invoke it at any point in the
     * lifecycle.
     */
    public static void setUnReadNum(int num) {
        if (firstView != null) {
            firstView.setImUnReadNum(num);
        }
    }

    /**
     * Returns null while no FirstView exists, so callers must check the result.
     */
    public static ChatFragment getChatFragment() {
        if (firstView != null) {
            return firstView.getChatFragment();
        }
        return null;
    }

    /**
     * EventBus calls this for events tagged LEFT_OR_RIGHT. The event's data is ignored, and the
     * view is always passed false.
     */
    @Subscriber(tag = GlobalConfig.LEFT_OR_RIGHT)
    private void leftOrRight(BusBean data) {
        if (firstView != null) {
            firstView.leftOrRight(false);
        }
    }

    /**
     * para1 holds the chosen members' name cards and para2 their accounts; they are passed to
     * setData in the order (accounts, nameCards). Null data or no view is a no-op.
     */
    public void setFloatData(FloatBean data) {
        if (data != null) {
            String nameCards = data.getPara1();
            String accounts = data.getPara2();
            if (firstView != null) {
                firstView.setData(accounts, nameCards);
            }
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = firstView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_first"));
        firstView.initView();
        firstView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        // Assigns the static field through this, so a later FirstFragment replaces the view that
        // the static helpers reach.
        this.firstView = new FirstView(getActivity(), this);
        this.presenter = new BindPhonePresenter();
        this.presenter.setContext(getActivity());
        this.presenter.setFragment(this);
        this.firstView.setPresenter(presenter);
        this.presenter.setViewAndModel(firstView, new FirstModel());
    }

    @Override
    public boolean loadData(boolean isNeedLoad) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clears the static field only while it still holds the view this fragment's presenter was
        // given. This keeps a newer fragment's view in place.
        if (firstView == presenter.mView) {
            firstView = null;
        }
        super.onDestroy();
    }
}
