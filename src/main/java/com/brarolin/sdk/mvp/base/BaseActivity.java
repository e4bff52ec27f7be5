/*
 * Base activity for the SDK's screens. onCreate has the subclass build its presenters, then,
 * unless default orientation was turned off, maps GlobalConfig.screenOrientation to the matching
 * ActivityInfo constant and requests it. onStart resizes the content so the soft keyboard does not
 * cover it. On API 23 and above it can also apply a status bar color. Both flags are plain fields
 * read inside these callbacks, so their setters only work if called before the callback runs: from
 * initPresenters or before super.onCreate for orientation, and before onStart for the status bar.
 */
package com.brarolin.sdk.mvp.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SoftHideKeyBoardUtil;
import com.brarolin.sdk.utils.statusbar.StatusBarCompat;

public abstract class BaseActivity extends Activity {

    /**
     * 是否需要设置状态栏颜色
     */
    private boolean mStatusBar = false;
    /**
     * 是否使用默认横竖屏配置
     */
    private boolean mDefaultOrient = true;

    /**
     * 初始化控制器
     */
    protected abstract void initPresenters();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the orientation check, so a subclass can call setmDefaultOrient(false) here
        // to keep an orientation of its own.
        initPresenters();

        if (mDefaultOrient) {
            //根据全局配置设置是否横竖屏
            int orientation;
            if (GlobalConfig.screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            } else if (GlobalConfig.screenOrientation == ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else if (GlobalConfig.screenOrientation == ScreenOrientation.PORTRAIT) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (GlobalConfig.screenOrientation == ScreenOrientation.LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                // Any other configured value skips setRequestedOrientation, leaving the activity's
                // declared or current orientation in place.
                return;
            }

            setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //设置view大小避免被键盘遮挡
        SoftHideKeyBoardUtil.assistActivity(this);
        //沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mStatusBar) {
            // Reached only on API 23 (M) or later and after setStatusBar(true). It fills the bar
            // with the color_white resource, then requests the light status bar style.
            StatusBarCompat.setStatusBarColor(this, MResourceUtils.getColor(this, "color_white"));
            StatusBarCompat.changeToLightStatusBar(this);
        }
    }

    public void setStatusBar(boolean statusBar) {
        mStatusBar = statusBar;
    }

    public void setmDefaultOrient(boolean mDefaultOrient) {
        this.mDefaultOrient = mDefaultOrient;
    }

}
