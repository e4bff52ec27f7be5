/*
 * Asks the user to confirm hiding the floating view, and offers a toggle stored through
 * SharedPrefsStore.setHideOrShow. onCreateDialog inflates dialog_float_hide and sizes a
 * non-cancelable window; onActivityCreated then finds the views in that root and wires three
 * clicks. Cancel dismisses and shows the floating view again. Sure dismisses, turns on
 * GlobalConfig.shakeEnabled and hides it. The frame flips between two icons and saves the choice.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class HideFloatDialog extends DialogFragment {
    /**
     * These three views form the toggle: select_no is visible for false, select_yes for true, and
     * the frame's content description records which one is current.
     */
    FrameLayout mSelectFram ;
    View mSelectNo ;
    ImageView mSelectYes ;
    private View mRootView ;
    private TextView mSure ;
    private TextView mCancle ;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSelectNo = MResourceUtils.getView(mRootView, "select_no");//false
        mSelectYes = (ImageView) MResourceUtils.getView(mRootView, "select_yes");//true
        mCancle = (TextView) MResourceUtils.getView(mRootView, "cancle");
        mSure = (TextView) MResourceUtils.getView(mRootView, "sure");
        mSelectFram = (FrameLayout) MResourceUtils.getView(mRootView, "fram_default");

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Not hidden after all: the floating view comes back.
                SmallViewIm.getInstance().show();
            }
        });
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Hiding the floating view enables shake-to-show.
                GlobalConfig.shakeEnabled = true;
                SmallViewIm.getInstance().hide();
            }
        });

        mSelectFram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the layout to give fram_default a content description. Exactly "no"
                // switches to yes, and any other text switches back to no. Each click writes the
                // new state to SharedPrefsStore at once, so it persists even if the user then
                // cancels.
                if (mSelectFram.getContentDescription().toString().equals("no")){
                    mSelectNo.setVisibility(View.GONE);
                    mSelectYes.setVisibility(View.VISIBLE);
                    mSelectFram.setContentDescription("yes");
                    SharedPrefsStore.getInstance().setHideOrShow(true);
                } else {
                    mSelectNo.setVisibility(View.VISIBLE);
                    mSelectYes.setVisibility(View.GONE);
                    mSelectFram.setContentDescription("no");
                    SharedPrefsStore.getInstance().setHideOrShow(false);
                }
            }
        });


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_float_hide"), null, false);
        dialog.setContentView(mRootView);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is not cancelable and ignores outside touches, so only the cancel or sure
        // button closes it.
        setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Search is swallowed; back still reaches the dialog but cannot cancel it.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;// 默认返回 false
                }
            }

        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the portrait screen width minus 40dp: if that width is 1080px and dip2px yields
        // 120px, the window is 960px wide, and its height follows the content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }
}
