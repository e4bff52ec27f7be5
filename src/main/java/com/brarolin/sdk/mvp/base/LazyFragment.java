/*
 * Fragment base that loads data lazily, only once its view exists and the user can see it.
 * Visibility can arrive before or after the view is created, so setUserVisibleHint and
 * onActivityCreated both check the same conditions and call loadData. loadData's return value is
 * stored in isLoadData: true stops further calls, while false lets the next visibility change or
 * view recreation try again. onDestroyView clears both flags, so a recreated view loads once more.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;
import com.trello.rxlifecycle2.components.RxFragment;

public abstract class LazyFragment extends RxFragment {

    protected boolean isViewCreated; // 视图是否加载完毕
    protected boolean isVisibleToUser = false; // 视图是否可见
    protected boolean isLoadData; // 数据是否加载
    protected Activity activity;
    protected View rootView;

    public abstract View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Each call in this class passes false; the returned flag decides whether loading counts as
     * done.
     */
    public abstract boolean loadData(boolean result);//加载数据

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment was marked visible before its view existed, when
        // setUserVisibleHint had to skip loading.
        if (isVisibleToUser && !isLoadData) {
            isLoadData = loadData(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = getRootView(inflater, container, savedInstanceState);
        rootView = viewRoot;
        isViewCreated = true;
        return viewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoadData = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isLoadData || !isVisibleToUser || !isViewCreated) {
            return;
        }
        isLoadData = loadData(false);
    }

}
