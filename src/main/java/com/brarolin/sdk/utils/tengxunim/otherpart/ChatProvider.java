/*
 * Holds the message list of the open chat and the position where its unread messages begin, and
 * tells the attached adapter to redraw after each change. The adapter shares this same list
 * object, so the list is cleared and refilled in place, never replaced.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前聊天的消息数据，变化时通知列表
 */
public class ChatProvider {
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> mAdapter;
    private int mUnReadStartPosition;

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
    }

    /**
     * 打开聊天时第一条未读消息的位置
     */
    public int getUnReadStartPosition() {
        return mUnReadStartPosition;
    }

    void setMessages(List<MessageInfo> list, int unread) {
        mDataSource.clear();
        mDataSource.addAll(list);
        // Clamped at 0 when unread exceeds the loaded count; for example, 3 messages with 5 unread
        // gives max(0, -2) = 0.
        mUnReadStartPosition = Math.max(0, mDataSource.size() - unread);
        notifyChanged();
    }

    void addMessage(MessageInfo info) {
        mDataSource.add(info);
        notifyChanged();
    }

    void notifyChanged() {
        // Changes made before an adapter is attached are kept, just not drawn.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
