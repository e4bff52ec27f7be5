package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

/**
 * Fixes the parse target to ChatStatusBean for the chat status response.
 */
class ChatStatusParser extends ParserUtils<ChatStatusBean>{

    final ChatStatusObserver observer;

    ChatStatusParser(ChatStatusObserver observer){
        this.observer = observer;
    }
}
