/*
 * Binds the parts of a chat message row that every message type shares: the sender's avatar, the
 * role badge, the VIP frame, the display name, the bubble background, the send-state indicators
 * and the read label. Own messages (isSelf) use the right-hand set of views and everyone else's
 * use the left-hand set; each pass hides the unused side. layoutViews runs the steps in a fixed
 * order and calls the subclass hook layoutVariableViews last, so a subclass can change anything
 * set here. Views are found by resource name through MResourceUtils rather than by compiled ids.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.glide.glide.load.engine.DiskCacheStrategy;
import com.brarolin.sdk.weight.NewCircleView;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import com.brarolin.sdk.utils.GlobalConfig;

/**
 * 消息内容类
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    /**
     * Paired left/right views: the right one is used when the message is the user's own and the
     * left one otherwise. The binders always set both, because a recycled row may last have shown
     * the other side.
     */
    public NewCircleView mLeftUserIcon;
    public NewCircleView mRightUserIcon;
    public TextView mLeftUserName;
    public TextView mRightUserName;
    public FrameLayout mLeftFlagFra;
    public FrameLayout mRightFlagFra;
    public TextView mLeftFlag;
    public TextView mRightFlag;
    public ImageView mLeftVipImg;
    public ImageView mRightVipImg;
    /**
     * Container that holds the message content. bunbleAndVip detaches it and re-inserts it into
     * mContentLinear at a different child position for each side.
     */
    public FrameLayout mContentOut;
    public ImageView mStatusImage;
    public ImageView mGiftImg;
    public ProgressBar mSendingProgress;

    /**
     * Row that holds mContentOut together with the status and progress views. Its RelativeLayout
     * rules are rewritten on every bind to anchor it under the visible name label.
     */
    public LinearLayout mContentLinear;
    /**
     * Looked up by the same resource name as mStatusImage, so both fields reach the same view;
     * layoutViews toggles it through this field and bunbleAndVip through the other.
     */
    public ImageView statusImage;
    public TextView isReadText;
    public TextView unreadAudioText;

    /**
     * Resolves each child view by its resource name, using the application context. A name that
     * the layout does not contain gives a null field, and any later call on that field fails.
     */
    public MessageContentHolder(View itemView) {
        super(itemView);

        // rootView is inherited from the parent holder; it is set here to the inflated row.
        rootView = itemView;

        mLeftUserIcon = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_icon_view"));
        mRightUserIcon = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_icon_view"));
        mLeftUserName = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));
        mRightUserName = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));

        mLeftFlagFra = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_flag_fram"));
        mRightFlagFra = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_flag_fram"));

        mLeftFlag = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_flag"));
        mRightFlag = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_flag"));

        mLeftVipImg = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_vip_img"));
        mRightVipImg = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_vip_img"));

        mContentOut = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "msg_content_out"));
        mStatusImage = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_status_iv"));
        mGiftImg = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "gift_img"));
        mSendingProgress = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_sending_pb"));

        mContentLinear = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "msg_content_ll"));

        statusImage = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "message_status_iv"));
        isReadText =  itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "is_read_tv"));
        unreadAudioText = itemView.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(), "audio_unread"));
    }

    /**
     * Order matters: the avatar, badge and name are bound before bunbleAndVip, because
     * bunbleAndVip anchors the content row under the name label. The subclass hook runs last so
     * that its changes are not overwritten.
     */
    @Override
    public void layoutViews(final MessageInfo msg, final int position) {

        super.layoutViews(msg, position);

        // The avatar URL comes from the IM message itself, not from a separate profile lookup.
        V2TIMMessage timMessage = msg.getTimMessage();
        String faceUrl = timMessage.getFaceUrl();
        showHead(msg.isSelf(), faceUrl);

        showVipAndManager(msg);    //显示身份标识

        userNameShow(msg.isSelf(), timMessage);

        // 事件监听
        initLister(msg, position);

        bunbleAndVip(msg, position);

        // A failed send shows the status icon, and a tap on the bubble goes to onMessageResend. In
        // every other state the click listener is set to null, so a recycled row cannot keep a
        // resend handler from an earlier message.
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            statusImage.setVisibility(VISIBLE);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {  //发送失败的重发按钮
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageResend(position, msg);
                    }
                }
            });

        } else {
            msgContentFrame.setOnClickListener(null);
            statusImage.setVisibility(GONE);
        }

        // rightGroupLayout is inherited and is only shown, never hidden, at this point.
        if (rightGroupLayout != null)
            rightGroupLayout.setVisibility(VISIBLE);


        // The read label appears only when the global config enables it, and then only for own
        // one-to-one messages whose status is 2. It shows the text 已读 when isPeerRead is true and
        // 未读 otherwise. When the config is off, the label's visibility is not touched here.
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead()) {
            //显示消息的已读和未读按钮
            if (msg.isSelf() && 2 == msg.getStatus()
                    && !msg.isGroup()) {
                isReadText.setVisibility(VISIBLE);
                // Assumes that the label's parent is a LinearLayout; the cast fails under any
                // other parent.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isReadText.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                isReadText.setLayoutParams(params);
                if (msg.isPeerRead()) {
                    isReadText.setText("已读");
                } else {
                    isReadText.setText("未读");
                }

            } else {
                isReadText.setVisibility(GONE);
            }


        }

        // The unread-audio marker is hidden for every type here; a subclass can show it again in
        // layoutVariableViews.
        unreadAudioText.setVisibility(GONE);
        // Subclass hook for the type-specific bubble content. It always runs after all the shared
        // views have been bound.
        layoutVariableViews(msg, position);
    }


    /**
     * 子类实现气泡视图的变更
     *
     */
    public abstract void layoutVariableViews(MessageInfo msg, final int position);

    /**
     * Shows only the avatar on the message's side and loads the URL into it. If the image is
     * missing or fails, the named default_head drawable is used as the fallback. Both VIP frames
     * are hidden first, and showVipAndManager may show one again afterwards.
     */
    private void showHead(boolean isSelf, String headImg) {
        mLeftVipImg.setVisibility(GONE);
        mRightVipImg.setVisibility(GONE);
        Context context;
        NewCircleView iconView;
        if (isSelf) {
            mLeftUserIcon.setVisibility(GONE);
            mRightUserIcon.setVisibility(VISIBLE);
            context = mRightUserIcon.getContext();
            iconView = mRightUserIcon;
        } else {
            mRightUserIcon.setVisibility(GONE);
            mLeftUserIcon.setVisibility(VISIBLE);
            context = mLeftUserIcon.getContext();
            iconView = mLeftUserIcon;
        }
        CommUtils.loadImgDefault(context, headImg, iconView, MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "default_head"));
    }

    /**
     * Reads the role and the VIP flag from the message's cloud custom data. Role 400 shows the 群主
     * label on a red background, role 300 shows the 管理员 label on a yellow one, and any other role
     * hides the badge. With no custom data, the badge is hidden and the VIP flag is treated as 0.
     */
    private void showVipAndManager(MessageInfo info) {
        mRightFlagFra.setVisibility(GONE);
        mLeftFlagFra.setVisibility(GONE);

        if (info.isSelf()) {
            if (info.getCloudCustomData() != null) {
                if (info.getCloudCustomData().getOwnerRole() == 400) {
                    mRightFlag.setText("群主");
                    mRightFlag.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_back_role_flag_red"));
                    mRightFlagFra.setVisibility(VISIBLE);
                } else if (info.getCloudCustomData().getOwnerRole() == 300) {
                    mRightFlag.setText("管理员");
                    mRightFlag.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_back_role_flag_yellow"));
                    mRightFlagFra.setVisibility(VISIBLE);
                } else {
                    mRightFlagFra.setVisibility(GONE);
                }
                // Passes the sender's VIP flag to changeHeadLong; only the value 1 turns the
                // avatar frame on.
                changeHeadLong(true, info.getCloudCustomData().getOwnerIsVip());
            } else {
                mRightFlagFra.setVisibility(GONE);
                changeHeadLong(true, 0);
            }

        } else {
            if (info.getCloudCustomData() != null) {
                if (info.getCloudCustomData().getOwnerRole() == 400) {
                    mLeftFlag.setText("群主");
                    mLeftFlag.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_back_role_flag_red"));
                    mLeftFlagFra.setVisibility(VISIBLE);
                } else if (info.getCloudCustomData().getOwnerRole() == 300) {
                    mLeftFlag.setText("管理员");
                    mLeftFlag.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_back_role_flag_yellow"));
                    mLeftFlagFra.setVisibility(VISIBLE);
                } else {
                    mLeftFlagFra.setVisibility(GONE);
                }

                changeHeadLong(false, info.getCloudCustomData().getOwnerIsVip());
            } else {
                mLeftFlagFra.setVisibility(GONE);
                changeHeadLong(false, 0);
            }
        }
    }

    //月卡用户显示头像的边框
    private void changeHeadLong(boolean isSelf, int isVip) {

        if (isSelf) {
            if (isVip == 1) {
                mRightVipImg.setVisibility(VISIBLE);
                Glide.with(mLeftUserIcon.getContext())
                        .load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_yueka_head"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mRightVipImg);
            } else {
                mRightVipImg.setVisibility(GONE);
            }

        } else {
            if (isVip == 1) {
                mLeftVipImg.setVisibility(VISIBLE);
                Glide.with(mLeftVipImg.getContext())
                        .load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_yueka_head"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mLeftVipImg);
            } else {
                mLeftVipImg.setVisibility(GONE);
            }
        }
    }

    /**
     * Picks the first non-empty name in this order: group name card, friend remark, nickname, and
     * finally the raw sender ID. For example, if the name card is empty and a remark exists, the
     * remark is shown. Both labels are cleared first so that a recycled row never shows the
     * previous sender's name.
     */
    private void userNameShow(boolean isSelf, V2TIMMessage timMessage) {
        mLeftUserName.setText("");
        mRightUserName.setText("");
        String name = "";
        if (!TextUtils.isEmpty(timMessage.getNameCard())) {
            name = timMessage.getNameCard();
        } else if (!TextUtils.isEmpty(timMessage.getFriendRemark())) {
            name = timMessage.getFriendRemark();
        } else if (!TextUtils.isEmpty(timMessage.getNickName())) {
            name = timMessage.getNickName();
        } else {
            name = timMessage.getSender();
        }

        if (isSelf) {
            mRightUserName.setVisibility(VISIBLE);
            // Concatenating with an empty string turns a null sender into the literal text null
            // instead of throwing an exception.
            mRightUserName.setText(name + "");
            mLeftUserName.setVisibility(GONE);
        } else {
            mRightUserName.setVisibility(GONE);
            mLeftUserName.setVisibility(VISIBLE);
            mLeftUserName.setText(name + "");
        }
    }

    /**
     * Wires the long-press on the bubble and the click and long-press on both avatars to the item
     * listeners. All of them are set only when a long-click listener exists. The click handlers
     * check onItemClickListener when the click happens, so it can be attached later.
     */
    private void initLister(final MessageInfo info, final int position) {
        if (onItemLongClickListener != null) {
            msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onMessageLongClick(position, info);
                }
            });

            mLeftUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserIconClick(position, info);
                    }
                }
            });

            mRightUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserIconClick(position, info);
                    }
                }
            });

            mLeftUserIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onUserIconLongClick(position, info);
                }
            });

            mRightUserIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onItemLongClickListener.onUserIconLongClick(position, info);
                }
            });
        }
    }

    /**
     * Chooses the bubble background, the VIP corner badge, the sending spinner and the content
     * position for one message. It first resets every property it touches to a neutral state, then
     * applies the self or other branch, and then makes the content row visible again.
     */
    private void bunbleAndVip(MessageInfo msg, int position) {

        String customMsgType = null;
        V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
        // Reads the customMsg_type field from the custom element's JSON payload. Any failure is
        // caught and leaves customMsgType null, including a missing element, data that is not
        // JSON, or a missing key; a null type simply means the bubble is kept.
        try {
            JSONObject customMsg = new JSONObject(new String(customElem.getData()));
            customMsgType = customMsg.getString("customMsg_type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean wantHideBunble;

        // The bubble is hidden only when all of these hold: the element type is CUSTOM, the type
        // string is non-empty, and it equals PACKET_TYPE or TRADE_SHARE_TYPE.
        if(msg.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM &&
                !TextUtils.isEmpty(customMsgType) && (customMsgType.equals(GlobalConfig.PACKET_TYPE) || customMsgType.equals(GlobalConfig.TRADE_SHARE_TYPE))  ) {
            // 红包、分享类自定义消息不需要气泡
            wantHideBunble = true;
        } else {
            wantHideBunble = false;
        }

        // Resets the state left by the previous message bound to this recycled row: no gift badge,
        // no background, and the content row hidden while its layout params are changed.
        mGiftImg.setVisibility(GONE);
        msgContentFrame.setBackground(null);
        mContentLinear.setVisibility(GONE);
        RelativeLayout.LayoutParams contentLinearParams = (RelativeLayout.LayoutParams) mContentLinear.getLayoutParams();

        // Overwrites whatever anchor the last bind left in both alignment rules. One of the two is
        // then set again to the name label of the current side.
        contentLinearParams.addRule(RelativeLayout.ALIGN_LEFT, -1);
        contentLinearParams.addRule(RelativeLayout.ALIGN_RIGHT, -1);

        FrameLayout.LayoutParams outParams = (FrameLayout.LayoutParams) msgContentFrame.getLayoutParams();
        // Clears both margins so that only the 6dp margin set for the current side is applied.
        outParams.leftMargin = 0;
        outParams.rightMargin = 0;
        if (msg.isSelf()) {

            if(wantHideBunble) {
                msgContentFrame.setBackgroundResource(MResourceUtils.getColorId(SdkManager.getApplicationContext(),"transparent"));

            } else if (msg.getMsgType() == 0 &&
                    msg.getCloudCustomData() != null && msg.getCloudCustomData().getOwnerIsVip() == 1) {

                    // A VIP bubble is used only for messages with type 0 from a sender whose VIP
                    // flag is 1. The badge sits at the top-left corner on own messages and at the
                    // top-right corner on others.
                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_buble_vip"));
                    Glide.with(mGiftImg.getContext())
                            .load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "icon_vip_type"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mGiftImg);
                    ((FrameLayout.LayoutParams)(mGiftImg.getLayoutParams())).gravity = Gravity.TOP | Gravity.LEFT;
                    mGiftImg.setVisibility(VISIBLE);

            } else {
                // A themed bubble comes from the inherited properties. newDrawable gives each row
                // its own instance, so that one Drawable is not the background of several views.
                // If no themed bubble is set, the named default shape is used.
                if (properties.getRightBubble() != null && properties.getRightBubble().getConstantState() != null) {
                    msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
                } else {
                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_rightbubble_theme_8"));
                }
                mGiftImg.setVisibility(View.GONE);
            }

            // The spinner is hidden once a send has failed or succeeded, or once the peer has read
            // the message; in every other status it spins.
            if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ||
                    msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                    || msg.isPeerRead()) {
                mSendingProgress.setVisibility(GONE);
            } else {
                mSendingProgress.setVisibility(VISIBLE);
            }
            // The view is removed before it is re-added, because a view that still has a parent
            // cannot be added to another one. Adding it without an index puts the content after
            // the other children of the row.
            mContentLinear.removeView(mContentOut);
            mContentLinear.addView(mContentOut);

            // Places the content row under the right-hand name label and aligns their right edges.
            contentLinearParams.addRule(RelativeLayout.BELOW, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));
            contentLinearParams.addRule(RelativeLayout.ALIGN_RIGHT, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "right_user_name_tv"));

            outParams.leftMargin = CommUtils.dip2px(msgContentFrame.getContext(), 6);
        } else {

            if(wantHideBunble) {
                msgContentFrame.setBackgroundResource(MResourceUtils.getColorId(SdkManager.getApplicationContext(),"transparent"));

            } else if (msg.getMsgType() == 0 &&
                    msg.getCloudCustomData() != null && msg.getCloudCustomData().getOwnerIsVip() == 1) {

                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(),"icon_buble_vip"));
                    Glide.with(mGiftImg.getContext())
                            .load(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(),"icon_vip_type"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mGiftImg);
                    ((FrameLayout.LayoutParams)(mGiftImg.getLayoutParams())).gravity = Gravity.TOP | Gravity.RIGHT;
                    mGiftImg.setVisibility(VISIBLE);
            } else {

                if (properties.getLeftBubble() != null && properties.getLeftBubble().getConstantState() != null) {
                    msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
                } else {
                    msgContentFrame.setBackgroundResource(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(), "shap_leftbubble_white_8"));
                }

                mGiftImg.setVisibility(View.GONE);
            }
            // Messages from others never show the sending spinner.
            mSendingProgress.setVisibility(GONE);
            mContentLinear.removeView(mContentOut);
            // Index 0 places the content before the row's other children, which mirrors the order
            // used for own messages.
            mContentLinear.addView(mContentOut, 0);

            // Places the content row under the left-hand name label and aligns their left edges.
            contentLinearParams.addRule(RelativeLayout.BELOW, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));
            contentLinearParams.addRule(RelativeLayout.ALIGN_LEFT, MResourceUtils.getViewId(SdkManager.getApplicationContext(), "left_user_name_tv"));

            outParams.rightMargin = CommUtils.dip2px(msgContentFrame.getContext(), 6);
        }

        // The row is shown again only after its rules and child order are final.
        mContentLinear.setVisibility(VISIBLE);

        // Repeats the resend wiring from layoutViews on the same status view and bubble. A failed
        // send gets the icon and a resend tap handler, and every other state clears both.
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            mStatusImage.setVisibility(VISIBLE);
            msgContentFrame.setOnClickListener(new View.OnClickListener() {  //发送失败的重发按钮
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageResend(position, msg);
                    }
                }
            });

        } else {
            msgContentFrame.setOnClickListener(null);
            mStatusImage.setVisibility(GONE);
        }

    }

}
