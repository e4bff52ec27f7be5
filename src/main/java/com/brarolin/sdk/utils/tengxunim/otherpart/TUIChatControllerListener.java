/*
 * Extension hooks for custom chat messages: they build an IBaseInfo from an IM message, create and
 * bind its view holder, and supply extra actions.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * 聊天界面的扩展：自定义消息的数据、ViewHolder 和绑定
 */
public interface TUIChatControllerListener {
    boolean bindCommonViewHolder(IBaseViewHolder viewHolder, IBaseInfo baseInfo, int position);

    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    List<IBaseAction> onRegisterMoreActions();

    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);
}
