package com.brarolin.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The channel comes with the app's package, as channel packaging writes it into the APK's META-INF: the
 * channel (gamechannel_<channel>) and the promotion settings (tuiguang+<platform>-<channel>-<appId>-<appName>+...).
 * The SDK's start picks the entry of its channel and starts that ad SDK, and the events go to the server under it.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobTest {

    @Test
    public void channelInTheApkStartsItsPromotionAndReportsEventsUnderIt() throws Exception {
        Jobs.startServer();
        Application app = RuntimeEnvironment.getApplication();
        String apk = app.getApplicationInfo().sourceDir;
        File packed = File.createTempFile("channel", ".apk");
        Files.copy(new File(apk).toPath(), packed.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try (FileSystem zip = FileSystems.newFileSystem(packed.toPath())) {
            Files.createDirectories(zip.getPath("META-INF"));
            Files.write(zip.getPath("META-INF/gamechannel_cps003"), new byte[0]);
            Files.write(zip.getPath("META-INF/tuiguang+dy-cps002-100001-demo+ks-cps003-200001-demo"), new byte[0]);
        }
        try {
            app.getApplicationInfo().sourceDir = packed.getPath();
            app.onCreate(); // the start, now from the channel's package
            Jobs.startServer();
            assertEquals("cps003", CommUtils.getChannelId());
            assertTrue(ShadowLog.getLogsForTag("TurboAgent").stream().anyMatch(l -> l.msg.equals("init appId=200001 appName=demo channel=cps003 debug=false")));
            assertTrue(ShadowLog.getLogsForTag("TurboAgent").stream().anyMatch(l -> l.msg.equals("onAppActive")));

            // the login page's start reports the activation, on a device whose id is first read there
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "77aa01c4e2b95f30");
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            GlobalConfig.oaid = null;
            PageOperaIm.getInstance().remove();
            SdkManager.getInstance().setmHasIn(false);
            TheFirstActivity activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
            Thread.sleep(510); // the SDK's double-click guard
            MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float").performClick();
            Jobs.waitFor("the activation at the server", () -> Jobs.serverSaid("事件 active 渠道 cps003"));
        } finally {
            app.getApplicationInfo().sourceDir = apk;
            GlobalConfig.CHANNEL_CODE = "cps001";
        }
    }
}
