/*
 * Inflates the group chat screen from a layout found by name and exposes its parts through
 * getters: title bar, mute notice, message list, new-message and @ banners, and input area.
 * initDefault creates a ChatManagerKit over the message list and input, and routes each send from
 * the input to it. setChatInfo and historyDataNotify go through that manager, so initDefault must
 * run first or mChatManager is still null.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.MResourceUtils;

/**
 * 群聊界面：标题栏、禁言提示、消息列表（带新消息和 @ 提示条）和输入区
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout mTitleBar;
    private final MessageLayout mMessageLayout;
    private final InputLayout mInputLayout;
    private final TextView mJinYanNoticeTxt;
    private final LinearLayout mNewMsgLin;
    private final TextView mNewMsgText;
    private final LinearLayout mAtInfoLin;
    private final TextView mAtInfoText;
    private ChatManagerKit mChatManager;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout and view ids are resolved by string name through MResourceUtils, so those
        // names must exist in the app's resources; the inflated layout is attached to this view.
        inflate(context, MResourceUtils.getLayoutId(context, "layout_chat"), this);
        mTitleBar = MResourceUtils.getView(this, "chat_title_bar");
        mMessageLayout = MResourceUtils.getView(this, "chat_message_layout");
        mInputLayout = MResourceUtils.getView(this, "chat_input_layout");
        mJinYanNoticeTxt = MResourceUtils.getView(this, "jinyan_notice_txt");
        mNewMsgLin = MResourceUtils.getView(this, "new_msg_lin");
        mNewMsgText = MResourceUtils.getView(this, "new_msg_txt");
        mAtInfoLin = MResourceUtils.getView(this, "at_info_lin");
        mAtInfoText = MResourceUtils.getView(this, "at_info_txt");
    }

    /**
     * 建立收发，输入区的发送交给它
     */
    public void initDefault() {
        mChatManager = new ChatManagerKit(mMessageLayout, mInputLayout);
        // Each send goes straight to the current manager; calling initDefault again replaces both
        // the manager and this listener.
        mInputLayout.setOnSendListener(new InputLayout.OnSendListener() {
            @Override
            public void onSend(String text) {
                mChatManager.sendMessage(text);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        // The title comes from the chat name before the manager receives the chat.
        mTitleBar.setTitle(chatInfo.getChatName());
        mChatManager.setChatInfo(chatInfo);
    }

    /**
     * 消息状态（如红包已领）变化后重画列表
     */
    public void historyDataNotify() {
        // Notifies the manager's data source so the views bound to it redraw.
        mChatManager.getDataSource().notifyChanged();
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public TextView getJinYanNoticeTxt() {
        return mJinYanNoticeTxt;
    }

    public LinearLayout getNewMsgLin() {
        return mNewMsgLin;
    }

    public TextView getNewMsgText() {
        return mNewMsgText;
    }

    public LinearLayout getAtInfoLin() {
        return mAtInfoLin;
    }

    public TextView getAtInfoText() {
        return mAtInfoText;
    }
}
