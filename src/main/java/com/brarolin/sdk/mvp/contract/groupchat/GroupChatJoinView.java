package com.brarolin.sdk.mvp.contract.groupchat;

import com.brarolin.sdk.mvp.base.IBaseView;

/**
 * 加入群聊后上报结果的界面：ChatStatusObserver2 只关闭它的加载框
 */
public interface GroupChatJoinView extends IBaseView {
}
