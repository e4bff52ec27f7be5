/*
 * Hosts the chat screen built from a ChatView, a ChatStatusPresenter and a ChatModel. Outside code
 * can push accounts, visibility, refresh, pause and resume to that view. Each of those calls does
 * nothing while chatView is still null, that is, before initPresenters has run. loadData triggers
 * the status load only on the first load.
 */
package com.brarolin.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.mvp.model.ChatModel;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.mvp.presenter.ChatStatusPresenter;
import com.brarolin.sdk.mvp.view.ChatView;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class ChatFragment extends BaseFragment {

    private ChatStatusPresenter presenter;
    private ChatView chatView;
    /**
     * Holds the fragment made by the latest getInstance call.
     */
    private static ChatFragment instance;

    /**
     * Each call builds a new fragment and overwrites instance, so earlier references are no longer
     * the stored one.
     */
    public static ChatFragment getInstance() {
        instance = new ChatFragment();
        return instance;
    }

    public void setData(String accounts, String nameCards) {
        if (chatView != null) {
            chatView.setData(accounts, nameCards);
        }
    }

    /**
     * 显示隐藏
     */
    public void setChatShowStatus(boolean show) {
        if (chatView != null) {
            chatView.chatShowStatus(show);
        }
    }

    /**
     * 刷新聊天列表
     */
    public void refreshChat() {
        if (chatView != null) {
            chatView.refreshData();
        }
    }

    /**
     * 暂停聊天
     */
    public void pauseChat() {
        if (chatView != null) {
            chatView.thePause();
        }
    }

    /**
     * 恢复聊天
     */
    public void resumeChat() {
        if (chatView != null) {
            chatView.theResume();
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // chatView must exist here, so initPresenters has to run before getRootView.
        View rootView = chatView.obtainRootView(MResourceUtils.getLayoutId(getActivity(), "fragment_chat"));
        chatView.initView();
        chatView.initData();
        return rootView;
    }

    @Override
    protected void initPresenters() {
        chatView = new ChatView(getActivity());
        presenter = new ChatStatusPresenter();
        presenter.setContext(getActivity());
        presenter.setFragment(this);
        chatView.setPresenter(presenter);
        presenter.setViewAndModel(chatView, new ChatModel());
    }

    /**
     * Calls chatView.loadStatus only when isLoaded is false, and returns true in both cases.
     */
    @Override
    public boolean loadData(boolean isLoaded) {
        if (!isLoaded) {//第一次加载数据
            chatView.loadStatus();
        }
        return true;
    }
}
