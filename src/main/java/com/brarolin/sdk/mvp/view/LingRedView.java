/*
 * Lets the user open a group red packet, then swaps the popup for the receive-record page. The
 * constructor fixes the packet, group, sender name, log flag, message id and blessing, and
 * initData fills the name, blessing and detail link from them. Tapping open shows a loading view
 * and asks ReceiveRedPresenter to claim the packet. Both callbacks, lingRedSuccess and
 * lingRedFail, end in showRecord; success first saves status 1 for msgId. Close removes the
 * current RedPacketFragment from the chat fragment's child manager and shows nothing else.
 */
package com.brarolin.sdk.mvp.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.fragment.RedRecordFragment;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.contract.receivered.ReceiveRedView;
import com.brarolin.sdk.mvp.presenter.ReceiveRedPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.RedStatusManager;

/**
 * 拆福包弹层（盖在聊天的 red_container 上）：点“开”领取，领到或没领到都换成领取记录页；
 * isLog 为 1（已有人领过）时才显示“查看领取详情”。
 */
public class LingRedView extends BaseView implements View.OnClickListener, ReceiveRedView {
    /**
     * Set by setPresenter with a cast to ReceiveRedPresenter; the open button calls it, so
     * setPresenter must run before a tap on img_open.
     */
    private ReceiveRedPresenter presenter;
    private final String packetsId, groupId, nickName, msgId, blessStr;
    /**
     * Only the value 1 shows the detail link; any other value hides it.
     */
    private final int isLog;
    private ImageView closeImg, openImg;
    private TextView nameText, blessText, detailText;

    public LingRedView(Context context, String packetsId, String groupId, String nickName, int isLog, String msgId, String blessStr) {
        super(context);
        this.packetsId = packetsId;
        this.groupId = groupId;
        this.nickName = nickName;
        this.isLog = isLog;
        this.msgId = msgId;
        this.blessStr = blessStr;
    }

    @Override
    public void initView() {
        closeImg = (ImageView) MResourceUtils.getView(mView, "close_img");
        openImg = (ImageView) MResourceUtils.getView(mView, "img_open");
        nameText = (TextView) MResourceUtils.getView(mView, "name_txt");
        blessText = (TextView) MResourceUtils.getView(mView, "bless_txt");
        detailText = (TextView) MResourceUtils.getView(mView, "xq_txt");
        closeImg.setOnClickListener(this);
        openImg.setOnClickListener(this);
        detailText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A null nickName leaves only the suffix: "A" gives "A的福包", null gives "的福包".
        nameText.setText((nickName == null ? "" : nickName) + "的福包");
        // 没写祝福语时保留布局里的默认祝福
        if (!TextUtils.isEmpty(blessStr)) {
            blessText.setText(blessStr);
        }
        detailText.setVisibility(isLog == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (ReceiveRedPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        // A false result from isFastClick drops the click, so all three buttons ignore rapid
        // repeat taps.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == closeImg.getId()) {
            ChatFragment chatFragment = FirstFragment.getChatFragment();
            // Close needs both the chat fragment and the RedPacketFragment singleton; if either is
            // null the tap does nothing. commitAllowingStateLoss lets the removal run even after
            // the host saved its state.
            if (chatFragment != null && RedPacketFragment.getInstance() != null) {
                chatFragment.getChildFragmentManager().beginTransaction().remove(RedPacketFragment.getInstance()).commitAllowingStateLoss();
            }
        } else if (v.getId() == openImg.getId()) {
            // 加载框由 ReceiveRedObserver 结束时关闭
            showLoadingView("领取中");
            presenter.receiveRed(packetsId, groupId);
        } else if (v.getId() == detailText.getId()) {
            showRecord();
        }
    }

    // 换成领取记录页，领取记录盖住聊天
    private void showRecord() {
        ChatFragment chatFragment = FirstFragment.getChatFragment();
        // Without a chat fragment there is no child manager to host the record page, so nothing
        // changes.
        if (chatFragment == null) {
            return;
        }
        // Every constructor value is copied into the bean, so the record page sees the same
        // packet, group, message and log flag as this popup.
        LingRedBean bean = new LingRedBean();
        bean.setPackets_id(packetsId);
        bean.setGroupId(groupId);
        bean.setNickName(nickName);
        bean.setMsgId(msgId);
        bean.setBlessStr(blessStr);
        bean.setIs_log(isLog);
        FloatBean floatBean = new FloatBean();
        floatBean.setLingRedBean(bean);
        RedPacketFragment self = RedPacketFragment.getInstance();
        FragmentTransaction transaction = chatFragment.getChildFragmentManager().beginTransaction();
        // The popup removal and the record page add share one transaction, so they are committed
        // together.
        if (self != null) {
            transaction.remove(self);
        }
        transaction.add(MResourceUtils.getViewId(mContext, "red_container"), RedRecordFragment.newInstance(floatBean)).commitAllowingStateLoss();
        // The commit is scheduled, not run at once, so the record fragment may not be attached yet
        // when the chat status changes and refreshChat runs.
        chatFragment.setChatShowStatus(false);
        chatFragment.refreshChat();
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void lingRedSuccess() {
        // 1 与聊天卡片的“已领取”一致
        RedStatusManager.saveStatus(msgId, 1);
        // The status is saved before the page swap, so the record page is shown only after the
        // claim is recorded for msgId.
        showRecord();
    }

    @Override
    public void lingRedFail() {
        // 没领到（多半已领完）：看领取记录，头部会显示“手慢了”
        showRecord();
    }
}
