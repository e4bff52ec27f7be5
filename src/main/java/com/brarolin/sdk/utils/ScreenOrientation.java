package com.brarolin.sdk.utils;

/**
 * 游戏屏幕方向，init 时传入
 */
public enum ScreenOrientation {
    PORTRAIT,//竖屏
    LANDSCAPE,//横屏
    SCREEN_ORIENTATION_SENSOR_PORTRAIT,//竖屏（随重力翻转）
    SCREEN_ORIENTATION_SENSOR_LANDSCAPE//横屏（随重力翻转）
}
