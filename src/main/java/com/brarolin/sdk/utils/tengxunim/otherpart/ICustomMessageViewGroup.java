/*
 * Implemented by message rows that let an extension put its own content view into the bubble.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.View;

/**
 * 自定义消息的气泡容器
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
