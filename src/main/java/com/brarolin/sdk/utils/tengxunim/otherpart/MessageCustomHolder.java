/*
 * Bubble row for custom messages: each layout pass empties the bubble, and an extension supplies a
 * single content view.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.View;

/**
 * 自定义消息行：内容由 TUIChatControllerListener 在绑定时放进气泡
 */
public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Emptied so a recycled row does not show the previous message's content before the
        // extension binds.
        msgContentFrame.removeAllViews();
    }

    @Override
    public void addMessageContentView(View view) {
        // Clearing first keeps at most one content view in the bubble.
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }
}
