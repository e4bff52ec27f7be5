/*
 * The RecyclerView of a chat. setChatManager, called from ChatManagerKit's constructor, builds a
 * MessageListAdapter over the provider's own list and registers it with the provider so that data
 * changes redraw the rows. Registered TUIChatControllerListener extensions get the first chance to
 * create and bind row holders, and a plain text row is the fallback. When a message arrives, the
 * layout either scrolls to the bottom or raises the new-message count reported through
 * OnNewMsgLister.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

/**
 * 消息列表：按时间从上到下显示，新消息到达时在底部则滚到最新，否则计入“新消息”数
 */
public class MessageLayout extends RecyclerView {

    private OnItemClickListener mOnItemClickListener;
    private OnNewMsgLister mOnNewMsgLister;
    private ChatManagerKit mChatManager;
    /**
     * Messages from others that arrived while the user was scrolled up; scrollToEnd resets it.
     */
    private int mNewMsgNum;

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    void setChatManager(ChatManagerKit chatManager) {
        mChatManager = chatManager;
        // The adapter holds the same list instance, so it sees provider changes without copying.
        MessageListAdapter adapter = new MessageListAdapter(chatManager.getDataSource().getDataSource());
        chatManager.getDataSource().setAdapter(adapter);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnNewMsgLister(OnNewMsgLister lister) {
        mOnNewMsgLister = lister;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            getLayoutManager().scrollToPosition(getAdapter().getItemCount() - 1);
        }
        // The count is reset even when the list is empty.
        setNewMsgNum(0);
    }

    /**
     * 滚到倒数第 index 条，即 index 条未读消息的第一条
     */
    public void scrollToIndex(int index) {
        if (getAdapter() != null) {
            // For example, 100 items with index 5 gives position 95, the same position
            // ChatProvider reports as the unread start; an index above the item count gives 0.
            getLayoutManager().scrollToPosition(Math.max(0, getAdapter().getItemCount() - index));
        }
    }

    /**
     * 自己发的消息总是滚到底部；别人的消息只在已看到底部时滚动
     */
    void onNewMessage(boolean self) {
        // canScrollVertically(1) is false when the list cannot move further down, which means it
        // is at the bottom or shorter than the view.
        if (self || !canScrollVertically(1)) {
            scrollToEnd();
        } else {
            setNewMsgNum(mNewMsgNum + 1);
        }
    }

    private void setNewMsgNum(int num) {
        mNewMsgNum = num;
        if (mOnNewMsgLister != null) {
            mOnNewMsgLister.haveNewMsg(num);
        }
    }

    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, UiMessage message);

        void onUserIconLongClick(View view, int position, UiMessage message);
    }

    public interface OnNewMsgLister {
        void haveNewMsg(int num);
    }

    /**
     * 气泡背景，各行从中复制自己的 Drawable
     */
    public static class Properties {
        /**
         * Created on the first getInstance call from the application context and then kept.
         */
        private static Properties instance;
        private final Drawable mLeftBubble;
        private final Drawable mRightBubble;

        private Properties(Context context) {
            // Bubble shapes are looked up by resource name.
            mLeftBubble = context.getResources().getDrawable(MResourceUtils.getDrawableId(context, "shap_leftbubble_white_8"), null);
            mRightBubble = context.getResources().getDrawable(MResourceUtils.getDrawableId(context, "shap_rightbubble_theme_8"), null);
        }

        public static Properties getInstance() {
            if (instance == null) {
                instance = new Properties(TUIKit.getAppContext());
            }
            return instance;
        }

        public Drawable getLeftBubble() {
            return mLeftBubble;
        }

        public Drawable getRightBubble() {
            return mRightBubble;
        }
    }

    /**
     * 文字消息行
     */
    static class MessageTextHolder extends MessageContentHolder {
        private final TextView mText;

        MessageTextHolder(View itemView) {
            super(itemView);
            // The TextView is built in code and placed in the bubble on each bind.
            mText = new TextView(itemView.getContext());
        }

        @Override
        public void layoutVariableViews(MessageInfo msg, int position) {
            // A view can have only one parent, so the bubble is emptied before the same TextView
            // is added again; re-adding while it is still attached would throw.
            msgContentFrame.removeAllViews();
            msgContentFrame.addView(mText);
            mText.setText(msg.getExtra());
        }
    }

    class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MessageInfo> mList;

        MessageListAdapter(List<MessageInfo> list) {
            mList = list;
        }

        @Override
        public int getItemViewType(int position) {
            // 0 selects the text row; extension messages supply their own types, and this value is
            // passed on to onCreateViewHolder.
            return mList.get(position).getMsgType();
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The first extension that returns a holder wins. The holder must be a
            // RecyclerView.ViewHolder, and onBindViewHolder further casts it to
            // MessageEmptyHolder.
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                if (holder != null) {
                    return (RecyclerView.ViewHolder) holder;
                }
            }
            return new MessageTextHolder(LayoutInflater.from(parent.getContext())
                    .inflate(MResourceUtils.getLayoutId(parent.getContext(), "message_adapter_item_content"), parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            final MessageEmptyHolder holder = (MessageEmptyHolder) viewHolder;
            // The listeners are replaced on every bind so they point at this adapter's chat
            // manager and this row's holder.
            holder.onItemClickListener = new MessageEmptyHolder.OnItemClickListener() {
                @Override
                public void onMessageResend(int position, MessageInfo info) {
                    mChatManager.resendMessage(info);
                }

                @Override
                public void onUserIconClick(int position, MessageInfo info) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconClick(holder.itemView, position, info);
                    }
                }
            };
            holder.onItemLongClickListener = new MessageEmptyHolder.OnItemLongClickListener() {
                @Override
                public boolean onMessageLongClick(int position, MessageInfo info) {
                    // Message long presses are not consumed.
                    return false;
                }

                @Override
                public boolean onUserIconLongClick(int position, MessageInfo info) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onUserIconLongClick(holder.itemView, position, info);
                    }
                    // Avatar long presses are always consumed, even when no listener is set.
                    return true;
                }
            };
            MessageInfo info = mList.get(position);
            // The holder's own layout runs before extensions bind, so content an extension adds is
            // not wiped afterwards.
            holder.layoutViews(info, position);
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getChatListeners()) {
                // Stops at the first extension that reports it handled the row.
                if (listener.bindCommonViewHolder((IBaseViewHolder) viewHolder, info, position)) {
                    break;
                }
            }
        }
    }
}
