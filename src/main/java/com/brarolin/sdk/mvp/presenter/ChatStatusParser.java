package com.brarolin.sdk.mvp.presenter;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.ParserUtils;

import io.reactivex.Observer;

/**
 * Fixes the parse target to ChatStatusBean for the chat status response. Both ChatStatusObserver
 * and UpdateChatStatusObserver use it, so it keeps either observer.
 */
class ChatStatusParser extends ParserUtils<ChatStatusBean>{

    final Observer observer;

    ChatStatusParser(Observer observer){
        this.observer = observer;
    }
}
