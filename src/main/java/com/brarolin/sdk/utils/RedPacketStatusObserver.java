/*
 * Receives the reply to the takePacketsInfo request sent by ChatMessageUtils.grabRedPacket. It
 * carries the packet ID, group, nickname, message ID and bless text from the click, because the
 * reply does not hold them but the popup needs them. onNext parses the reply with RedStatusParser.
 * On success it passes the isLog, isAllReceive and isReceive flags with these fields to
 * ChatMessageUtils.showRedPacket. Failures call hideLoading and may show a toast, while
 * subscription and completion events are ignored.
 */
package com.brarolin.sdk.utils;

import android.text.TextUtils;

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.RedStatusBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class RedPacketStatusObserver implements Observer<JsonPrimitive> {
    final String packetsId;
    final String groupId;
    final String nickName;
    final String msgId;
    final String blessStr;

    RedPacketStatusObserver(String packetsId, String groupId, String nickName, String msgId, String blessStr) {
        this.packetsId = packetsId;
        this.groupId = groupId;
        this.nickName = nickName;
        this.msgId = msgId;
        this.blessStr = blessStr;
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull JsonPrimitive jsonPrimitive) {
        handleResponse(jsonPrimitive);
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        // A network or stream error only hides the loading view and shows no toast, unlike the
        // failure paths in handleResponse.
        ChatMessageUtils.hideLoading();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only code 200 with a data body opens a popup. A 200 without data, or a reply that parses to
     * null, shows the get_info_erro toast. Other codes show the server message only when it is
     * non-empty. Any exception is logged, hides the loading view and shows the get_info_erro toast.
     */
    public void handleResponse(@io.reactivex.annotations.NonNull JsonPrimitive jsonPrimitive) {
        try{
            RedStatusParser redStatusParser = new RedStatusParser(this);
            JsonBean<RedStatusBean> bean = redStatusParser.parse(jsonPrimitive);
            if (bean != null){
                if(bean.getCode() == 200){
                    if (bean.getData() != null){
                        ChatMessageUtils.showRedPacket(bean.getData().getIsLog(),bean.getData().getIsAllReceive(),bean.getData().getIsReceive(),packetsId,groupId,nickName,msgId,blessStr);
                    }else {
                        ChatMessageUtils.hideLoading();
                        CommUtils.showToast(SdkManager.getApplicationContext(),MResourceUtils.getString(SdkManager.getApplicationContext(),"get_info_erro"));
                    }
                }else{
                    ChatMessageUtils.hideLoading();
                    if(!TextUtils.isEmpty(bean.getMsg())){
                        CommUtils.showToast(SdkManager.getApplicationContext(),bean.getMsg());
                    }
                }
            }else{
                ChatMessageUtils.hideLoading();
                CommUtils.showToast(SdkManager.getApplicationContext(),MResourceUtils.getString(SdkManager.getApplicationContext(),"get_info_erro"));
            }

        }catch (Exception e){
            e.printStackTrace();
            ChatMessageUtils.hideLoading();
            CommUtils.showToast(SdkManager.getApplicationContext(),MResourceUtils.getString(SdkManager.getApplicationContext(),"get_info_erro"));
        }
    }
}
