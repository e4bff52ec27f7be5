/*
 * Dialog key listener: returning true for the search key consumes it, and every other key returns
 * false so normal handling continues.
 */
package com.brarolin.sdk.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 吞掉搜索键, 其余按键照常处理
 */
public class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
