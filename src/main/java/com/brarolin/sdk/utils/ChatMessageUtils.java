/*
 * Renders the two custom chat cards and runs the red-packet claim flow. showTradeShareView and
 * showRedPacketView inflate a card into the message row, fill it from the bean and attach a click
 * handler. A trade card click opens the game-box trade detail page. A red-packet click posts an
 * encrypted takePacketsInfo request, and RedPacketStatusObserver hands the reply to showRedPacket.
 * showRedPacket adds a claim or record fragment to the chat fragment's red_container and saves a
 * per-message status through RedStatusManager. That status (1 or 2) matches the type values
 * showRedPacketView uses to dim a card.
 */
package com.brarolin.sdk.utils;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.LingRedBean;
import com.brarolin.sdk.bean.StepBoxBean;
import com.brarolin.sdk.bean.TradeShareBean;
import com.brarolin.sdk.bean.TxMsgBean;
import com.brarolin.sdk.fragment.ChatFragment;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.fragment.RedPacketFragment;
import com.brarolin.sdk.fragment.RedRecordFragment;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.RetrofitClient;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.glide.glide.RequestBuilder;
import com.brarolin.sdk.utils.tengxunim.otherpart.ICustomMessageViewGroup;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageUtils {
    public ChatMessageUtils(){

    }
    public static void showTradeShareView(ICustomMessageViewGroup customMessageViewGroup, TradeShareBean data){
        // Inflated without a parent and added to the row before the null check, so a null bean
        // still leaves an empty card with no click handler.
        View view = LayoutInflater.from(SdkManager.getApplicationContext()).inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(),"layout_share_trade"),null,false);
        customMessageViewGroup.addMessageContentView(view);
        if(data != null){
            TextView title = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"title"));
            SynthesizedImageView icon = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"img"));
            // Rounds the icon corners by 8dp converted to pixels.
            icon.setRadius(CommUtils.dip2px(SdkManager.getApplicationContext(),8));
            TextView game_name = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"name"));
            TextView money = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"money"));
            TextView say_text = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"say_text"));
            View line = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"line"));
            // An empty or null title hides the title view entirely instead of leaving a blank gap.
            if(TextUtils.isEmpty(data.getTrade_title())){
                title.setVisibility(View.GONE);
                title.setText("");
            }else{
                title.setVisibility(View.VISIBLE);
                title.setText(data.getTrade_title() != null ? data.getTrade_title() : "");
            }

            // A null icon URL becomes an empty string, and default_img is shown both while loading
            // and when the load fails.
            Glide.with(view.getContext())
                    .load(data.getGame_icon() == null ? "" : data.getGame_icon())
                    .error(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(),"default_img"))
                    .placeholder(MResourceUtils.getDrawableId(SdkManager.getApplicationContext(),"default_img"))
                    .into(icon);
            game_name.setText(data.getGame_name() == null ? "" : data.getGame_name());
            money.setText(data.getTrade_price() == null ? "" : data.getTrade_price());
            // The separator line and the description are shown or hidden together, based only on
            // share_desc.
            if(TextUtils.isEmpty(data.getShare_desc())){
                line.setVisibility(View.GONE);
                say_text.setText("");
                say_text.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
                say_text.setText(data.getShare_desc());
                say_text.setVisibility(View.VISIBLE);
            }
            // The lambda captures the bean and the card view; openTradeDetail starts the page from
            // the card's context.
            view.setOnClickListener((cView)->{
                openTradeDetail(data,view,cView);
            });
        }
    }
    public static void showRedPacketView(ICustomMessageViewGroup customMessageViewGroup, TxMsgBean data, String groupId, String nickName, String msgId,int type){
        View view = LayoutInflater.from(SdkManager.getApplicationContext()).inflate(MResourceUtils.getLayoutId(SdkManager.getApplicationContext(),"layout_hongbao_show"),null,false);
        customMessageViewGroup.addMessageContentView(view);
        // Without a data item the card stays empty and gets no click handler.
        if(data != null && data.getData() != null){
            TxMsgBean.Item info = data.getData();
            TextView content = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"content"));
            TextView status = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"status_txt"));
            TextView type_txt = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"hb_type"));
            LinearLayout all_lin = view.findViewById(MResourceUtils.getViewId(SdkManager.getApplicationContext(),"all_lin"));
            // Type 2 shows the all-claimed label and type 1 the already-claimed label, both at 60%
            // opacity; these match the statuses showRedPacket saves. Any other value shows the
            // card at full opacity with no status.
            if(type == 2){
                all_lin.setAlpha(0.6f);
                status.setText("福包已领完");
                status.setVisibility(View.VISIBLE);
            }else if(type == 1){
                all_lin.setAlpha(0.6f);
                status.setText("已领取");
                status.setVisibility(View.VISIBLE);
            }else{
                all_lin.setAlpha(1f);
                status.setVisibility(View.GONE);
            }
            // An empty bless text falls back to a fixed default greeting.
            content.setText(TextUtils.isEmpty(info.getBless_text()) ? "恭喜发财，大吉大利" : info.getBless_text());
            // An empty method leaves the layout's default type label. "0" gives the lucky-draw
            // label, and any other value gives the normal label.
            if(TextUtils.isEmpty(info.getMethod())){

            }else{
                if(info.getMethod().equals("0")){
                    type_txt.setText("拼手气福包");
                }else{
                    type_txt.setText("普通福包");
                }
            }
            view.setOnClickListener((cView)->{
                onRedPacketClick(data,groupId,nickName,msgId,info,cView);
            });

        }
    }
    private static void onRedPacketClick(TxMsgBean data, String groupId, String nickName, String msgId, TxMsgBean.Item info, View view) {
        // The request is sent only when CommUtils.isFastClick returns true.
        if(CommUtils.isFastClick()){
            grabRedPacket(data.getData().getPacket_id(), groupId, nickName, msgId,info.getBless_text());
        }
    }

    private static void openTradeDetail(TradeShareBean data,View view,View cView) {
        // A card with no trade ID does nothing on click. Otherwise the trade ID goes in para1 and
        // "1" in para2 under the XIAO_HAO_DETAIL_PAGE step-in flag.
        if(!TextUtils.isEmpty(data.getTrade_id())){
            StepBoxBean stepBoxBean = new StepBoxBean();
            stepBoxBean.setStepInFlag(ExtraKeys.XIAO_HAO_DETAIL_PAGE);
            stepBoxBean.setPara1(data.getTrade_id());
            stepBoxBean.setPara2("1");
            CommUtils.startGameBox(view.getContext(),stepBoxBean);
        }
    }

    private static void grabRedPacket(String packetId, String groupId, String nickName, String msgId, String blessText) {
        // A JSONException is only logged, and the request still goes out with whatever fields were
        // set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CommUtils.getUserId());
            jsonObject.put("packetsId",packetId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body is sent AES-encrypted as a string. The call runs on the io scheduler and
        // the result arrives on the main thread, since the observer touches views and fragments.
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl())
                .takePacketsInfo(AesUtils.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPacketStatusObserver(packetId, groupId, nickName, msgId, blessText));
    }
    static void hideLoading(){

    }
    /**
     * Chooses the popup from the server flags. When isAllReceive is 1, the record view opens and
     * status 2 is saved. Otherwise, when isReceive is 0, the claim view opens and nothing is
     * saved. Otherwise the record view opens and status 1 is saved. For example, isAllReceive 0
     * with isReceive 1 gives the record view and status 1. isLog is only forwarded inside the
     * LingRedBean.
     */
    public static void showRedPacket(int isLog,int isAllReceive, int isReceive, String packetId, String groupId, String nickName, String msgId, String blessText) {
        LingRedBean lingRedBean = new LingRedBean();
        lingRedBean.setBlessStr(blessText);
        lingRedBean.setGroupId(groupId);
        lingRedBean.setIs_log(isLog);
        lingRedBean.setMsgId(msgId);
        lingRedBean.setNickName(nickName);
        lingRedBean.setPackets_id(packetId);
        FloatBean floatBean = new FloatBean();
        floatBean.setLingRedBean(lingRedBean);
        FragmentManager childFragmentManager = null;
        FragmentTransaction fragmentTransaction = null;
        // Fragments are added only when a chat fragment exists, but statuses are saved either way.
        ChatFragment chatFragment = FirstFragment.getChatFragment();
        if(chatFragment!=null){
            childFragmentManager = chatFragment.getChildFragmentManager();
            fragmentTransaction = childFragmentManager.beginTransaction();
        }
        if(isAllReceive == 1){
            if(chatFragment!=null && childFragmentManager!=null && fragmentTransaction!=null){
                RedRecordFragment dialogFragment = RedRecordFragment.newInstance(floatBean);
                if (dialogFragment.isAdded()) {
                    fragmentTransaction.show(dialogFragment);
                } else {
                    // Each fragment goes into the red_container view of the chat fragment's
                    // layout.
                    fragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getContext(), "red_container"), dialogFragment);
                }
                fragmentTransaction.commit();
                // Only the record branches call setChatShowStatus(false); the claim branch leaves
                // the chat status unchanged.
                chatFragment.setChatShowStatus(false);
            }
            // Status 2 is saved before refreshChat, so a redraw can read the all-claimed state.
            RedStatusManager.saveStatus(msgId,2);
            if(chatFragment!=null){
                chatFragment.refreshChat();
            }
        }else{
            // isReceive 0 opens the claim fragment and leaves the stored status and chat
            // untouched.
            if (isReceive == 0) {
                if(chatFragment!=null && childFragmentManager!=null && fragmentTransaction!=null){
                    RedPacketFragment packetFragment = RedPacketFragment.newInstance(floatBean);
                    if (packetFragment.isAdded()) {
                        fragmentTransaction.show(packetFragment);
                    } else {
                        fragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getContext(), "red_container"), packetFragment);
                    }
                    fragmentTransaction.commit();
                }
            } else{
                if(chatFragment!=null && childFragmentManager!=null && fragmentTransaction!=null){
                    RedRecordFragment dialogFragment = RedRecordFragment.newInstance(floatBean);
                    if (dialogFragment.isAdded()) {
                        fragmentTransaction.show(dialogFragment);
                    } else {
                        fragmentTransaction.add(MResourceUtils.getViewId(chatFragment.getContext(), "red_container"), dialogFragment);
                    }
                    fragmentTransaction.commit();
                    chatFragment.setChatShowStatus(false);
                }
                // Status 1 is saved before refreshChat, so a redraw can read the claimed state.
                RedStatusManager.saveStatus(msgId,1);
                if(chatFragment!=null){
                    chatFragment.refreshChat();
                }
            }
        }
    }
}
