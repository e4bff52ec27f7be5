/*
 * Callback contract: an implementer fills the given custom-message view group with content for the
 * message at a list position.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;

/**
 * 把一条自定义消息画进它的气泡
 */
public interface CustomMessageCallback {
    void onCustomMessage(ICustomMessageViewGroup parent, MessageInfo info, int position);
}
