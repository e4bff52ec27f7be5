/*
 * Checks that Robolectric started the app through SdkApplication, that the SDK has its application
 * context and game id "1", and that the first activity lays out the test panel. The panel
 * singleton is static and may still hold a float view from an earlier test in the same JVM, so it
 * is removed before the activity is built.
 */
package com.brarolin.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarolin.sdk.SdkApplication;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts the SDK and the first activity shows the test panel. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsSdkAndActivityShowsTestPanel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SdkApplication);
        assertNotNull(SdkManager.getApplicationContext());
        assertEquals("1", GlobalConfig.gameId);

        // 单例里还有上一个测试的浮窗（登录页的加载圆点一直在动）：先去掉，启动时只有测试面板
        PageOperaIm.getInstance().remove();
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // when pay_txt is looked up on the decor view.
        TheFirstActivity activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        TextView pay = MResourceUtils.getView(activity.getWindow().getDecorView(), "pay_txt");
        assertEquals("支付", pay.getText().toString());
    }
}
