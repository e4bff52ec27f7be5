/*
 * Tracks a status per message id for each logged-in user, stored through SharedPrefsStore as one
 * Gson-encoded RedStatusNeedBean list. Every method reads the whole stored string and parses it
 * with parseItems; when a method changes anything, it writes the whole list back. Nothing is held
 * in memory between calls. Entries match on both the id in GlobalConfig.userLoginBean and the
 * message id, so users on one device keep separate entries. Each public method catches and prints
 * its exceptions rather than throwing them to callers.
 */
package com.brarolin.sdk.utils;

import android.text.TextUtils;

import com.brarolin.sdk.bean.RedStatusNeedBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RedStatusManager {

    /**
     * Returns the status of the first entry matching the logged-in user and msgId. It returns 0
     * when nothing matches, no user is logged in, msgId is null, nothing is stored, the data can't
     * be parsed or any exception occurs.
     */
    public static int getMsgStatus(String msgId) {
        try {
            List<RedStatusNeedBean.Item> items;
            String result=SharedPrefsStore.getInstance().getRedStatusList();
            if (!TextUtils.isEmpty(result)){
                items = parseItems(result);
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        RedStatusNeedBean.Item item = items.get(i);
                        if (GlobalConfig.userLoginBean != null && GlobalConfig.userLoginBean.getId() != null && msgId != null) {
                            if (item.getUserId().equals(GlobalConfig.userLoginBean.getId()) && item.getMsgId().equals(msgId)) {
                                return item.getStatus();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void clearExpired() {
        try {
            List<RedStatusNeedBean.Item> items;
            String result=SharedPrefsStore.getInstance().getRedStatusList();
            if (!TextUtils.isEmpty(result)) {
                items = parseItems(result);
                // tempItems is the copy that gets trimmed and saved, while items keeps its
                // original order so the collected positions still point at the right entries.
                List<RedStatusNeedBean.Item> tempItems=new ArrayList<>();
                tempItems.addAll(items);
                if (items != null && items.size() > 0) {
                    List<Integer> needRemoveposition = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        long saveTime=items.get(i).getTime();
                        long curTime = Calendar.getInstance().getTimeInMillis();
                        long diff = curTime - saveTime;
                        // The divisor is 54,000,000 ms and integer division rounds down. An entry
                        // saved 1,620,000,000 ms ago gives 30 and is removed, while one saved
                        // 1,619,999,999 ms ago gives 29 and stays.
                        long day = diff / (60 * 60 * 1000 * 15);
                        if (day>=30){
                            needRemoveposition.add(i);
                        }
                    }
                    // Remove from the back so earlier positions stay valid
                    for (int i=needRemoveposition.size()-1;i>=0;i--){
                        tempItems.remove((int) needRemoveposition.get(i));
                    }
                    // The trimmed list is written back even when nothing was removed.
                    RedStatusNeedBean redStatusNeedBean=new RedStatusNeedBean();
                    redStatusNeedBean.setList(tempItems);
                    String json = new Gson().toJson(redStatusNeedBean);
                    SharedPrefsStore.getInstance().saveRedStatusList(json);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds an entry only when none exists for this user and message. An existing entry keeps its
     * first status and time, and the new status is ignored. Nothing is saved without a logged-in
     * user and a msgId.
     */
    public static void saveStatus(String msgId, int status) {
        try {
            String result=SharedPrefsStore.getInstance().getRedStatusList();
            if (!TextUtils.isEmpty(result)) {
                List<RedStatusNeedBean.Item> items = parseItems(result);
                // A stored list that parses to null or to no items falls through to saveNewStatus,
                // which replaces the stored string with a one-item list.
                if (items != null && items.size() > 0) {
                    boolean isHave = false;
                    for (int i = 0; i < items.size(); i++) {
                        RedStatusNeedBean.Item item = items.get(i);
                        if (GlobalConfig.userLoginBean != null && GlobalConfig.userLoginBean.getId() != null && msgId != null) {
                            if (item.getUserId().equals(GlobalConfig.userLoginBean.getId()) && item.getMsgId().equals(msgId)) {
                                isHave = true;
                                break;
                            }
                        }
                    }
                    if (!isHave && GlobalConfig.userLoginBean != null && GlobalConfig.userLoginBean.getId() != null && !TextUtils.isEmpty(msgId)) {
                        RedStatusNeedBean redStatusNeedBean=new RedStatusNeedBean();
                        RedStatusNeedBean.Item item=new RedStatusNeedBean.Item();
                        item.setStatus(status);
                        item.setMsgId(msgId);
                        if (GlobalConfig.userLoginBean!=null&&GlobalConfig.userLoginBean.getId()!=null){
                            item.setUserId(GlobalConfig.userLoginBean.getId());
                        }
                        item.setTime(Calendar.getInstance().getTimeInMillis());
                        // Appends to the parsed list and rewrites the whole document, so entries
                        // for other users and messages are kept.
                        items.add(item);
                        redStatusNeedBean.setList(items);
                        String json = new Gson().toJson(redStatusNeedBean);
                        SharedPrefsStore.getInstance().saveRedStatusList(json);
                    }
                }else {
                    saveNewStatus(msgId,status);
                }
            }else {
                saveNewStatus(msgId,status);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null when Gson throws on malformed text or yields no bean, as it does for the text
     * "null".
     */
    private static List<RedStatusNeedBean.Item> parseItems(String result){
        try {
            RedStatusNeedBean bean=new Gson().fromJson(result,RedStatusNeedBean.class);
            if (bean!=null){
                return bean.getList();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the stored string with a list holding only this entry. saveStatus calls it only
     * when the stored value is empty or gave no usable list.
     */
    private static void saveNewStatus(String msgId,int status) {
        if (GlobalConfig.userLoginBean==null||GlobalConfig.userLoginBean.getId()==null){
            return;
        }
        if (TextUtils.isEmpty(msgId)){
            return;
        }
        try {
            RedStatusNeedBean redStatusNeedBean=new RedStatusNeedBean();
            RedStatusNeedBean.Item item =new RedStatusNeedBean.Item();
            // clearExpired later measures an entry's age from the time saved here.
            item.setTime(Calendar.getInstance().getTimeInMillis());
            item.setStatus(status);
            item.setMsgId(msgId);
            item.setUserId(GlobalConfig.userLoginBean.getId());
            List<RedStatusNeedBean.Item> list=new ArrayList<>();
            list.add(item);
            redStatusNeedBean.setList(list);
            String result = new Gson().toJson(redStatusNeedBean);
            SharedPrefsStore.getInstance().saveRedStatusList(result);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
