/*
 * Contract for the persisted settings: a left/right value, a first location, a hide/show flag, the
 * account login history, the last account and password, the last login bean, and the red-status
 * JSON that RedStatusManager reads and writes.
 */
package com.brarolin.sdk.utils;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;

import java.util.ArrayList;

public interface PrefsStore {

    public void setLeftOrRight(int value);

    public void saveLoginBean(UserLoginBean bean);

    public void saveRedStatusList(String result);

    public void saveLastLogin(String acount, String password);

    public void saveLoginRecord(ArrayList<AcountPsdBean> list);

    public void setHideOrShow(boolean isHide);

    /**
     * SharedPrefsStore opens its preferences here, and every other method needs this called first.
     */
    public void init();

    public void setFirstLocation(int value);

    public int getLeftOrRight();

    public ArrayList<AcountPsdBean> getLoginRecord();

    public AcountPsdBean getLastLogin();

    public UserLoginBean getLastLoginBean();

    public int getFirstLocation();

    public String getRedStatusList();

    public boolean isHideOrShow();
}
