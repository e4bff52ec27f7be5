/*
 * Shows a non-cancelable prompt from the dialog_shiming_zc layout; its sure button closes it and
 * opens ShiMingReRenZhenDialog. The window is sized from GlobalConfig's screen dimensions rather
 * than the CommUtils portrait width, so its shape depends on which screen side is longer.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.utils.Acitvityutils;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

/*
 * 注册成功后
*进行实名认证 防沉迷界面
 */

public class ShiMingZcDialog extends DialogFragment{
    private View mRootView ;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the superclass setup, the sure view is found in mRootView, which onCreateDialog
        // set earlier, and is wired in one step; the layout must contain it.
        super.onActivityCreated(savedInstanceState);
        ((TextView) MResourceUtils.getView(mRootView, "sure")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed before the next one is shown, and the next one is added
                // through the Acitvityutils fragment manager under the tag ShiMingDialog2.
                dismiss();
                ShiMingReRenZhenDialog dialog = new ShiMingReRenZhenDialog();
                dialog.setLister(new ShiMingReRenZhenDialog.BtnLister() {
                    @Override
                    public void renzhengok() {
                        dismiss();
                    }

                    @Override
                    public void notr() {

                    }
                });
                dialog.show(Acitvityutils.getSupportFragmentManager(getActivity()), "ShiMingDialog2");
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_shiming_zc"), null, false);
        dialog.setContentView(mRootView);
        dialog.setCanceledOnTouchOutside(false);
        // Neither outside touches nor back can cancel it, so sure is the only exit.
        setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed; other keys get default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;// 默认返回 false
                }
            }

        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = GlobalConfig.screenWidth;
        int screenHeight = GlobalConfig.screenHeight;
        // the shorter screen side decides both the width and the height
        int size;
        // A landscape 1920x1080 screen, with 80dp as 240px, gives a window 1080px wide and 840px
        // tall; a portrait 1080x1920 screen gives 840px wide and 1080px tall.
        if (screenWidth > screenHeight) {
            params.width = screenHeight;
            size = screenHeight - CommUtils.dip2px(getActivity(), 80);
        } else {
            size = screenWidth;
            params.width = size - CommUtils.dip2px(getActivity(), 80);
        }
        params.height = size;
        window.setAttributes(params);
        return dialog;
    }
}
