package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarolin.sdk.bean.AcountPsdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The login records (CommUtils.saveLoginRecord after each login) are kept encrypted, key and value, in the SDK's
 * preferences: one record an account in first-login order with the password last used, and the last login; a record that no longer parses is replaced; an empty list clears them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRecordTest {

    @Test
    public void recordsRoundTripThroughCrypto() {
        CommUtils.saveLoginRecord("alice", "pw1");
        CommUtils.saveLoginRecord("bob", "pw2");
        CommUtils.saveLoginRecord("alice", "pw3");
        SharedPrefsStore store = SharedPrefsStore.getInstance();
        List<AcountPsdBean> records = store.getLoginRecord();
        assertEquals(2, records.size());
        assertEquals("alice", records.get(0).getAcount());
        assertEquals("pw3", records.get(0).getPsd()); // 同一账号：换成最后用的密码
        assertEquals("bob", records.get(1).getAcount());
        assertEquals("pw3", store.getLastLogin().getPsd());

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesData", Context.MODE_PRIVATE);
        assertFalse(prefs.getAll().toString().contains("alice"));
        String stored = prefs.getString(Crypto.encrypt("LOGIN_RECORD"), "");
        assertEquals(records.size(), new LoginRecordParser(store).parse(Crypto.decrypt(stored)).size());

        prefs.edit().putString(Crypto.encrypt("LOGIN_RECORD"), Crypto.encrypt("[{\"acount\":")).commit();
        CommUtils.saveLoginRecord("carol", "pw4");
        assertEquals("carol", store.getLoginRecord().get(0).getAcount());
        assertEquals(1, store.getLoginRecord().size());

        // 删掉最后一条：记录清空，不再读回
        store.saveLoginRecord(new ArrayList<>());
        assertTrue(store.getLoginRecord().isEmpty());
    }
}
