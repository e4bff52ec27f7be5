/*
 * Builder for runtime permission requests. with wraps an Activity, permission collects names, and
 * request either reports success at once or adds a headless PermissionFragment that asks the
 * system and sorts the results into granted and denied lists for the callback. Each builder keeps
 * its own permission list; the fragment gets the array and callback through fields set before it
 * is added.
 */
package com.brarolin.sdk.utils.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查用 checkSelfPermission；申请时向 Activity 加一个无界面的 Fragment，
 * 由它 requestPermissions 并接收结果，再交给 OnPermissionCallback。API 23 以下安装即授予。
 */
public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * context 须是 Activity
     */
    public static XXPermissions with(Context context) {
        // A Context that is not an Activity throws ClassCastException here.
        return new XXPermissions((Activity) context);
    }

    public XXPermissions permission(List<String> permissions) {
        // Repeated calls accumulate, and duplicates are kept.
        mPermissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        // An empty list counts as granted, so the callback receives onGranted with an empty list
        // and true.
        if (isGranted(mActivity, mPermissions)) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // Set as plain fields before the fragment is added; they are not saved with the fragment
        // state.
        fragment.mPermissions = mPermissions.toArray(new String[0]);
        fragment.mCallback = callback;
        // commitAllowingStateLoss lets the request proceed even after the activity state is saved.
        mActivity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        // Below API 23 permissions are granted at install, and checkSelfPermission is only reached
        // from API 23 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开本应用的系统设置详情页，让用户手动开启权限
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 申请权限的无界面 Fragment，收到结果后移除自己
     */
    public static class PermissionFragment extends Fragment {
        String[] mPermissions;
        OnPermissionCallback mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After a recreation the fields are empty, so the fragment removes itself instead of
            // requesting with no callback.
            if (mCallback == null) {
                // 被系统重建时没有回调，直接移除
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The result comes back to this fragment's onRequestPermissionsResult under the same
            // request code.
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                // A permission without a matching result entry counts as denied; for example a
                // cancelled request with empty arrays reports nothing at all.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // 拒绝后系统不再给出申请说明，即"不再询问"
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback callback = mCallback;
            // Cleared before removal, so any later delivery is ignored by the guard at the top.
            mCallback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can fire. Example: camera granted and storage denied gives
            // onGranted([camera], false) and then onDenied([storage], never).
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.onDenied(denied, never);
            }
        }
    }
}
