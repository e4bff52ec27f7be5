/*
 * Process-wide registry of chat extension listeners, held by one static instance and kept in the
 * order they were added.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面扩展的登记处，MessageLayout 和 MessageInfoUtil 依次询问它们
 */
public class TUIKitListenerManager {
    private static final TUIKitListenerManager instance = new TUIKitListenerManager();
    private final List<TUIChatControllerListener> mChatListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return instance;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        // Null listeners and ones already registered are ignored, so each listener appears at most
        // once.
        if (listener != null && !mChatListeners.contains(listener)) {
            mChatListeners.add(listener);
        }
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public List<TUIChatControllerListener> getChatListeners() {
        return mChatListeners;
    }
}
