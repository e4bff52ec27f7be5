/*
 * Text entry area for the chat. The send button hands non-blank text to OnSendListener and clears
 * the box, and typing a single "@" asks OnStartActivityListener to open member selection.
 * ChatManagerKit calls setChatInfo to load a conversation's draft, setDraft writes the current
 * text back to that conversation, and updateInputText inserts text such as picked member names at
 * the cursor. Views are found in the "layout_chat_input" resource by name, so that layout must
 * contain chat_message_input and send_btn.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarolin.sdk.utils.MResourceUtils;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 输入区：文字输入框和发送按钮。输入“@”时请求打开群成员选择
 */
public class InputLayout extends LinearLayout {
    private final EditText mInput;
    private final View mSendBtn;
    private OnStartActivityListener mStartActivityListener;
    private OnSendListener mOnSendListener;
    private ChatInfo mChatInfo;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, MResourceUtils.getLayoutId(context, "layout_chat_input"), this);
        mInput = MResourceUtils.getView(this, "chat_message_input");
        mSendBtn = MResourceUtils.getView(this, "send_btn");
        mSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString();
                // Whitespace-only input is not sent, but the untrimmed text is what gets sent.
                if (!TextUtils.isEmpty(text.trim()) && mOnSendListener != null) {
                    mOnSendListener.onSend(text);
                    // The box is cleared only after the text has been handed over.
                    mInput.setText("");
                }
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was inserted, so typing "hi @" triggers
                // on the "@" keystroke, while pasting text that contains "@" or deleting does not.
                if (count == 1 && s.charAt(start) == '@' && mStartActivityListener != null) {
                    mStartActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 本输入区只有文字，没有录像和发文件的入口，无需关闭
     */
    public void disableVideoRecordAction(boolean disable) {
    }

    /**
     * Also a no-op, for the same reason as disableVideoRecordAction.
     */
    public void disableSendFileAction(boolean disable) {
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    void setOnSendListener(OnSendListener listener) {
        mOnSendListener = listener;
    }

    /**
     * 换到另一个聊天时取回它的草稿
     */
    void setChatInfo(ChatInfo chatInfo, String draft) {
        mChatInfo = chatInfo;
        // A null draft leaves the box empty.
        mInput.setText(draft == null ? "" : draft);
    }

    /**
     * 把未发送的输入存为当前聊天的草稿
     */
    public void setDraft() {
        // Skipped when no chat is set or nobody is logged in. The key uses the same "group_" form
        // that ChatManagerKit.loadMessages reads.
        if (mChatInfo != null && V2TIMManager.getInstance().getLoginUser() != null) {
            V2TIMManager.getConversationManager().setConversationDraft(String.format("group_%s", mChatInfo.getId()), mInput.getText().toString(), null);
        }
    }

    /**
     * 在光标处插入文字
     */
    public void updateInputText(String text) {
        // getSelectionStart returns -1 when there is no cursor; the clamp puts the text at the
        // start in that case.
        mInput.getText().insert(Math.max(0, mInput.getSelectionStart()), text);
    }

    /**
     * 插入 @ 的成员名（可为空格分隔的多个），后接一个空格；成员 id 只用来确认有人可 @
     */
    public void updateInputText(String names, String ids) {
        if (!TextUtils.isEmpty(names) && !TextUtils.isEmpty(ids)) {
            // For example, names "Ann Bob" is inserted as "Ann Bob ", and nothing is inserted if
            // either argument is empty.
            updateInputText(names.endsWith(" ") ? names : names + " ");
        }
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    interface OnSendListener {
        void onSend(String text);
    }
}
