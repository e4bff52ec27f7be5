/*
 * Shows a fixed, non-cancelable notice dialog built from the dialog_default_login layout, whose
 * only way out is the sure button. onCreateDialog inflates the view and sizes the window.
 * onActivityCreated, which runs later, looks up the views in that root, caps the scroll area
 * height and wires the button. Closing the dialog then calls the optional BtnLister.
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
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;
import com.brarolin.sdk.weight.MyScrollView;

public class DeafaultLoginDialog extends DialogFragment {
    private View mRootView ;
    private TextView mSure ;
    private MyScrollView mMyScrollView ;

    /**
     * Set this before the user taps sure; if it is still null, the click only closes the dialog.
     */
    BtnLister mBtnLister ;
    public void setLister(BtnLister mBtnLister) {
        this.mBtnLister = mBtnLister;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSure = (TextView) MResourceUtils.getView(mRootView, "sure");

        mMyScrollView = (MyScrollView) MResourceUtils.getView(mRootView, "scroll");
        // Caps the scroll area at the portrait width minus 215dp; if dip2px turns 215dp into 645px
        // on a 1080px-wide screen, the cap is 435px.
        int maxHeight = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 215);
        mMyScrollView.setMaxHeight(maxHeight);

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before sure(), so the callback runs with this dialog already
                // closing.
                dismiss();
                if (mBtnLister != null)mBtnLister.sure();
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_default_login"), null, false);
        dialog.setContentView(mRootView);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the search key so it cannot act on the dialog. Other keys fall through,
                // and back does nothing because the dialog is not cancelable.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;// 默认返回 false
                }
            }

        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    public interface BtnLister{
        void sure();
    }
}
