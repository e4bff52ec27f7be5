/*
 * Plugs two custom message kinds into the IM chat list. createCommonInfoFromTimMessage reads a
 * custom element's JSON payload and turns it into a TradeShareBean tagged with view type 100010 or
 * a TxMsgBean tagged with 100020. createCommonViewHolder builds a holder only for those two view
 * types. bindCommonViewHolder passes such a bean and holder to CustomMessageHandler for drawing.
 * The type number set while parsing is what links a message to its holder, so a new kind needs a
 * number here and a matching check in createCommonViewHolder.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseAction;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.IBaseViewHolder;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageCustomHolder;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfo;
import com.brarolin.sdk.utils.tengxunim.otherpart.MessageInfoUtil;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIChatControllerListener;
import com.brarolin.sdk.utils.tengxunim.otherpart.TUIKit;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.json.JSONObject;

public class ChatMessageListener implements TUIChatControllerListener {
    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder viewHolder, IBaseInfo iBaseInfo, int position) {
        // Only the two custom bean types are claimed; returning false leaves every other message
        // to the default binding.
        if (viewHolder instanceof ICustomMessageViewGroup && ((iBaseInfo instanceof TxMsgBean) || (iBaseInfo instanceof TradeShareBean))){
            ICustomMessageViewGroup messageRootView = (ICustomMessageViewGroup) viewHolder;
            MessageInfo messageInfo = (MessageInfo) iBaseInfo;
            // A new handler is made for each bind, so no state carries over between rows.
            CustomMessageHandler customMessageHandler = new CustomMessageHandler();
            customMessageHandler.onCustomMessage(messageRootView, messageInfo, position);
            return true;
        }

        return false;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        // Only the two view types that createCommonInfoFromTimMessage assigns get a custom holder;
        // returning null for others lets them fall back.
        if (viewType != 100020 && viewType != 100010)
            return null;
        if (parent == null)
            return null;
        // Inflated against parent for layout params but with attachToRoot false, so the row is not
        // added to parent here.
        View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(),"message_adapter_item_content"), parent, false);
        CustomMessageViewHolder holder = new CustomMessageViewHolder(view);
        return holder;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage){
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
            V2TIMCustomElem customElem = timMessage.getCustomElem();
            if(customElem == null){
                return null;
            }else{
                if(customElem.getData() == null){
                    return null;
                }
                RedStatusManager.getMsgStatus(timMessage.getMsgID());
                MessageInfo msg = null;
                // The payload bytes are decoded with the platform default charset.
                String jsonStr =  new String(customElem.getData());
                try{
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws when customMsg_type is missing; the catch below only logs,
                    // msg stays null, and the message is skipped.
                    String type = jsonObject.getString("customMsg_type");
                    if(type.equals(GlobalConfig.TRADE_SHARE_TYPE)){
                    //分享卡片交易信息
                        msg = gson.fromJson(jsonObject.getString("data"),TradeShareBean.class);
                        msg.setMsgType(100010);
                    }else if(type.equals(GlobalConfig.PACKET_TYPE)){
                    //红包
                        msg = gson.fromJson(jsonStr,TxMsgBean.class);
                        msg.setMsgType(100020);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                // An unknown customMsg_type or a failed parse leaves msg null, so no custom row is
                // produced.
                if(msg == null){
                    return null;
                }
                // Fills the shared message fields from the original IM message before the bean is
                // returned.
                MessageInfoUtil.setMessageInfoCommonAttributes(msg, timMessage);
                Context context = TUIKit.getAppContext();
                // The extra text is set only when the app context is available.
                if(context!=null){
                    msg.setExtra(MResourceUtils.getString(context, "custom_msg"));
                }

                return msg;
            }
        }
        // Element types other than custom return null.
        return null;
    }

    static class CustomMessageViewHolder extends MessageCustomHolder {

        public CustomMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
