/*
 * Base for every message row. It finds the bubble frame and the right-side group by resource name,
 * refers to the shared bubble Properties, and holds the click listeners that MessageListAdapter
 * replaces on each bind. Subclasses build their layout on top of layoutViews.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.view.View;
import android.widget.FrameLayout;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

/**
 * 消息行的基类：整行、气泡容器、右侧状态区，以及点击回调
 */
public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {

    public View rootView;
    public FrameLayout msgContentFrame;
    public View rightGroupLayout;
    /**
     * Every row refers to the same shared Properties instance.
     */
    public MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Views are looked up by resource name through the application context; a field is null if
        // the item layout lacks that id.
        msgContentFrame = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "msg_content_fl"));
        rightGroupLayout = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_group_layout"));
    }

    /**
     * 空行自身没有要随消息变化的内容，子类在此之上布局
     */
    public void layoutViews(MessageInfo msg, int position) {
    }

    public interface OnItemClickListener {
        /**
         * Used when a failed message is tapped for resend or when a sender's avatar is tapped.
         */
        void onMessageResend(int position, MessageInfo info);

        void onUserIconClick(int position, MessageInfo info);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean tells whether the long press was consumed.
         */
        boolean onMessageLongClick(int position, MessageInfo info);

        boolean onUserIconLongClick(int position, MessageInfo info);
    }
}
