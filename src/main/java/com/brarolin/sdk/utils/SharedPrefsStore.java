/*
 * Implements PrefsStore on one private SharedPreferences file named SharedPreferencesData. Keys
 * and string values go through Crypto.encrypt when written, and stored strings through
 * Crypto.decrypt when read; the hide/show flag is the exception and uses its plain key. init must
 * run before any other method, because prefs and editor are static fields set only there. Object
 * values such as the login bean, last login and login record are stored as Gson JSON text, and
 * every write is committed at once.
 */
package com.brarolin.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.bean.UserLoginBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SharedPrefsStore implements PrefsStore {

    /**
     * getInstance creates this lazily. Creating it does not open the preferences, which happens
     * only in init.
     */
    public static SharedPrefsStore instance;

    /**
     * Static, so every instance shares them; both stay null until init runs.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static final String LEFT_OR_RIGHT_KEY = "LEFT_OR_RIGHT";//左右位置
    private static final String LOGIN_RECORD_KEY = "LOGIN_RECORD";//登录记录
    private static final String LAST_LOGIN_KEY = "LAST_LOGIN";//上一次登录

    private static final String LAST_LOGIN_BEAN_KEY = "LAST_LOGIN_BEAN";//上一次登录的完整信息

    private static final String FIRST_LOCATION_KEY = "FIRST_LOCATION";//第一次的位置

    private static final String RED_PACKAGES_STATUS_LIST_KEY = "RED_PACKAGES_STATUS_LIST";//红包状态

    private static final String HIDE_OR_SHOW_KEY = "HIDE_OR_SHOW";//显示隐藏

    public static synchronized SharedPrefsStore getInstance() {
        if (null == instance) {
            synchronized (SharedPrefsStore.class) {
                if (null == instance) {
                    instance = new SharedPrefsStore();
                }
            }
        }
        return instance;
    }

    /**
     * commit writes synchronously before returning, so this makes two writes: first the remove,
     * then the put.
     */
    private void putInt(String key, int value) {
        editor.remove(Crypto.encrypt(key)).commit();
        editor.putInt(Crypto.encrypt(key), value).commit();
    }

    private void remove(String key) {
        editor.remove(Crypto.encrypt(key)).commit();
    }

    /**
     * An empty or null value removes the old value, so saveLoginRecord with an empty list clears
     * the record.
     */
    private void putString(String key, String value) {
        editor.remove(Crypto.encrypt(key)).commit();
        if (!TextUtils.isEmpty(value)) {
            editor.putString(Crypto.encrypt(key), Crypto.encrypt(value)).commit();
        }
    }

    /**
     * A missing key or an empty stored value returns "" without calling Crypto.decrypt, so callers
     * test for empty rather than null.
     */
    private String getString(String key) {
        String value = prefs.getString(Crypto.encrypt(key), "");
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return Crypto.decrypt(value);
    }

    /**
     * A missing key reads as 0, so getFirstLocation returns 0 before any setFirstLocation.
     */
    private int getInt(String key) {
        return prefs.getInt(Crypto.encrypt(key), 0);
    }

    @Override
    public void setLeftOrRight(int value) {
        putInt(LEFT_OR_RIGHT_KEY, value);
    }

    @Override
    public void saveLoginBean(UserLoginBean bean) {
        if (bean == null) {
            return;
        }
        String json = new Gson().toJson(bean);
        putString(LAST_LOGIN_BEAN_KEY, json);
    }

    @Override
    public void saveRedStatusList(String result) {
        putString(RED_PACKAGES_STATUS_LIST_KEY, result);
    }

    /**
     * Skips the write when the same account and password are already stored. An empty account is
     * ignored and leaves the old value in place.
     */
    @Override
    public void saveLastLogin(String acount, String password) {
        if (TextUtils.isEmpty(acount)) {
            return;
        }
        AcountPsdBean bean = getLastLogin();
        // getLastLogin returns an empty bean rather than null when nothing is saved, so a first
        // save passes this check and writes.
        if (null != bean && !TextUtils.isEmpty(bean.getAcount())) {
            if (bean.getAcount().equals(acount) && TextUtils.equals(bean.getPsd(), password)) {
                return;
            }
        }
        String json = new Gson().toJson(new AcountPsdBean(acount, password));
        putString(LAST_LOGIN_KEY, json);
    }

    @Override
    public void saveLoginRecord(ArrayList<AcountPsdBean> list) {

        String json = "";
        // A null list clears the record the same way an empty one does.
        if (null != list && list.size() > 0) {
            json = new Gson().toJson(list);
        }
        putString(LOGIN_RECORD_KEY, json);
    }

    @Override
    public void setHideOrShow(boolean isHide) {
        // This key is stored and read under its plain name, unlike the others, so isHideOrShow
        // must use the same unencrypted key.
        editor.remove(HIDE_OR_SHOW_KEY).commit();
        editor.putBoolean(HIDE_OR_SHOW_KEY, isHide).commit();
    }

    @Override
    public void init() {
        prefs = SdkManager.getApplicationContext().getSharedPreferences("SharedPreferencesData", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public void setFirstLocation(int firstLocationValue) {
        putInt(FIRST_LOCATION_KEY, firstLocationValue);
    }

    @Override
    public int getLeftOrRight() {
        // Unlike getInt, a missing value here defaults to 1, not 0.
        return prefs.getInt(Crypto.encrypt(LEFT_OR_RIGHT_KEY), 1);
    }

    @Override
    public ArrayList<AcountPsdBean> getLoginRecord() {
        String result = getString(LOGIN_RECORD_KEY);
        // When nothing is stored this returns a new empty list, never null; stored text goes to
        // LoginRecordParser.
        if (TextUtils.isEmpty(result)) {
            return new ArrayList<>();
        } else {
            LoginRecordParser parser = new LoginRecordParser(this);
            return parser.parse(result);
        }
    }

    @Override
    public AcountPsdBean getLastLogin() {
        String result = getString(LAST_LOGIN_KEY);
        if (!TextUtils.isEmpty(result)) {
            AcountPsdBean bean = new Gson().fromJson(result, AcountPsdBean.class);
            return bean;
        }
        // Never null: with nothing stored, the caller gets a bean with an empty account and
        // password.
        return new AcountPsdBean("", "");
    }

    @Override
    public UserLoginBean getLastLoginBean() {
        String result = getString(LAST_LOGIN_BEAN_KEY);
        if (!TextUtils.isEmpty(result)) {
            UserLoginBean bean = new Gson().fromJson(result, UserLoginBean.class);
            return bean;
        }
        return null;
    }

    @Override
    public int getFirstLocation() {
        return getInt(FIRST_LOCATION_KEY);
    }

    @Override
    public String getRedStatusList() {
        return getString(RED_PACKAGES_STATUS_LIST_KEY);
    }

    @Override
    public boolean isHideOrShow() {
        return prefs.getBoolean(HIDE_OR_SHOW_KEY, false);
    }
}
