package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 列表中的一条消息
 */
public class UiMessage {
    // transient：子类 TxMsgBean / TradeShareBean 由 Gson 从自定义消息内容生成，不能碰到这些字段
    transient V2TIMMessage message;

    public V2TIMMessage getMessage() {
        return message;
    }
}
