/*
 * Draws custom chat messages by reading the custom payload as JSON and choosing a branch by its
 * customMsg_type field. It then hands a Gson-built bean to ChatMessageUtils, which draws into the
 * parent group. Trade shares and red packets are handled; any other type, or a non-custom message,
 * draws nothing.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;

import org.json.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomMessageHandler implements CustomMessageCallback {
    @Override
    public void onCustomMessage(ICustomMessageViewGroup parent, MessageInfo info, int position) {
        if (info.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        V2TIMCustomElem customElem = info.getTimMessage().getCustomElem();
        String msgid = info.getTimMessage().getMsgID();
        // The red-packet status is looked up by message ID before parsing, so every custom message
        // makes this call, packet or not.
        int status = RedStatusManager.getMsgStatus(msgid);
        String data = new String(customElem.getData());
        try {
            Gson gson = new Gson();
            JSONObject object = new JSONObject(data);
            String msgType = object.getString("customMsg_type");
            if (msgType.equals(GlobalConfig.TRADE_SHARE_TYPE)) {
                //交易分享
                TradeShareBean tradeShareBean = gson.fromJson(object.getString("data"), TradeShareBean.class);
                ChatMessageUtils.showTradeShareView(parent, tradeShareBean);
            } else if (msgType.equals(GlobalConfig.PACKET_TYPE)) {
                //红包
                TxMsgBean txMsgBean = gson.fromJson(data, TxMsgBean.class);
                ChatMessageUtils.showRedPacketView(parent, txMsgBean, info.getTimMessage().getGroupID(), info.getTimMessage().getNickName(), msgid, status);
            }
        } catch (Exception e) {
            // A payload that is not JSON, or one that lacks customMsg_type, makes JSONObject
            // throw, so nothing is drawn.
            e.printStackTrace();
        }
    }
}
