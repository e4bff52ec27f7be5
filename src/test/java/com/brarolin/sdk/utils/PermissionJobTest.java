package com.brarolin.sdk.utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.Jobs;
import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login page asks for the phone-state and storage permissions (a denial gets the retry prompt), and once
 * they are granted the SDK reads the device id (the OAID from the device-id SDK stand-in, which gives ANDROID_ID).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {
    static final String[] ASKED = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    @Test
    public void deniedThenGrantedPermissionsThenTheDeviceId() throws Exception {
        Jobs.startServer();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9e01a7b3d864");
        // a fresh process: no device id yet, no dialog or panel left by an earlier test
        GlobalConfig.oaid = null;
        SdkManager.getInstance().mNormalDialog = null;
        PageOperaIm.getInstance().remove();
        GlobalConfig.loggedIn = false;
        SdkManager.getInstance().setmHasIn(false);
        TheFirstActivity activity = Robolectric.buildActivity(TheFirstActivity.class).setup().get();
        click(MResourceUtils.getView(activity.getWindow().getDecorView(), "login_float"));

        Jobs.waitFor("the permission dialog", () -> view(activity, "permissionDialogShow", "sure") != null);
        assertTrue(((TextView) view(activity, "permissionDialogShow", "content")).getText().toString().contains("1.设备信息权限"));
        click(view(activity, "permissionDialogShow", "sure")); // 一键获取
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        answer(activity, PackageManager.PERMISSION_DENIED);

        Jobs.waitFor("the retry prompt", () -> view(activity, "aginPermissionShow", "sure") != null);
        assertTrue(((TextView) view(activity, "aginPermissionShow", "content")).getText().toString().endsWith("\n· 设备信息权限"));
        assertEquals(null, GlobalConfig.oaid);
        click(view(activity, "aginPermissionShow", "sure")); // 去授权
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        answer(activity, PackageManager.PERMISSION_GRANTED);

        Jobs.waitFor("the device id", () -> GlobalConfig.oaid != null);
        assertEquals("5f2c9e01a7b3d864", GlobalConfig.oaid);
        assertEquals("5f2c9e01a7b3d864", CommUtils.getDeviceId());
    }

    /** The system's answer to the pending permission request: phone state as given, storage granted. */
    private static void answer(Activity activity, int phoneState) {
        Jobs.waitFor("the permission request", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ASKED)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {phoneState, 0, 0});
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog shown under this tag, while it shows. */
    private static View view(Activity activity, String tag, String name) {
        DialogFragment f = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : MResourceUtils.getView(f.getDialog().getWindow().getDecorView(), name);
    }

    /** Clicks once the SDK's double-click guard (500 ms) has passed. */
    private static void click(View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
