/*
 * Converts SDK messages into MessageInfo for the list. It is used for history, received and sent
 * messages alike.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.brarolin.sdk.utils.MResourceUtils;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 聊天服务的消息 → 界面数据
 */
public class MessageInfoUtil {

    /**
     * Public entry point for the package-private MessageInfo.setTimMessage.
     */
    public static void setMessageInfoCommonAttributes(MessageInfo msgInfo, V2TIMMessage timMessage) {
        msgInfo.setTimMessage(timMessage);
    }

    /**
     * 先让登记的扩展识别自定义消息；其余的按文字显示，不认识的自定义消息显示 custom_msg 文字
     */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        // Extensions are asked in the order the manager returns them, and the first one that
        // returns a MessageInfo wins.
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
            IBaseInfo info = listener.createCommonInfoFromTimMessage(timMessage);
            if (info instanceof MessageInfo) {
                return (MessageInfo) info;
            }
        }
        // The fallback keeps msgType at its default of 0, which the adapter draws as a text row.
        MessageInfo info = new MessageInfo();
        setMessageInfoCommonAttributes(info, timMessage);
        // Text messages show their text; any other element type shows the "custom_msg" string
        // resource.
        info.setExtra(timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? timMessage.getTextElem().getText()
                : MResourceUtils.getString(TUIKit.getAppContext(), "custom_msg"));
        return info;
    }
}
