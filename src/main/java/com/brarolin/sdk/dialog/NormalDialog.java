/*
 * Shows a general-purpose dialog whose title, content, button labels, content alignment and cancel
 * rules come from an argument Bundle. Callers build that Bundle with getBundle or getBundleCenter,
 * pass it as the fragment arguments, and may set a BtnLister before showing. onCreateDialog
 * inflates dialog_normal and sizes the window. onActivityCreated reads the arguments, applies them
 * to the views and wires each visible button to dismiss and notify the listener.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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

public class NormalDialog extends DialogFragment {
    private View mRootView ;
    private TextView mTitle ;
    private TextView mContent ;
    private TextView mCancle ;
    private TextView mSure ;
    private MyScrollView mMyScrollView ;

    /**
     * Both flags start false and take the Bundle values only in onActivityCreated.
     */
    private boolean mOutCanclable ;
    private boolean mCanclable ;
    private boolean mContentCenter = false ;

    BtnLister mBtnLister ;
    public void setLister(BtnLister mBtnLister) {
        this.mBtnLister = mBtnLister;
    }

    /**
     * Builds the argument Bundle with left-aligned content. An empty or null label hides its
     * button, and an empty title hides the title. The keys must match those read in
     * onActivityCreated, including canclelable.
     */
    public static Bundle getBundle(String title , String content , String cancle , String sure , boolean canclable , boolean outcanclable){
        Bundle bundle = new Bundle();
        bundle.putString("title" , title);
        bundle.putString("content" , content);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("contentCenter", false);
        bundle.putBoolean("canclelable", canclable);
        bundle.putBoolean("outcancle", outcanclable);
        return bundle ;
    }

    /**
     * Uses the same keys as getBundle, except contentCenter is true, which centers the content
     * text.
     */
    public static Bundle getBundleCenter(String title , String content , String cancle , String sure , boolean canclable , boolean outcanclable){
        Bundle bundle = new Bundle();
        bundle.putString("title" , title);
        bundle.putString("content" , content);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("contentCenter", true);
        bundle.putBoolean("canclelable", canclable);
        bundle.putBoolean("outcancle", outcanclable);
        return bundle ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle = (TextView) MResourceUtils.getView(mRootView, "title");
        mContent = (TextView) MResourceUtils.getView(mRootView, "content");
        mCancle = (TextView) MResourceUtils.getView(mRootView, "cancle");
        mSure = (TextView) MResourceUtils.getView(mRootView, "sure");
        mMyScrollView = (MyScrollView) MResourceUtils.getView(mRootView, "scroll");
        // Caps the scroll area at the portrait width minus 215dp; for example, 1080px minus 645px
        // gives 435px when dip2px triples dp.
        int maxHeight = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 215);
        mMyScrollView.setMaxHeight(maxHeight);

        Bundle bundle = getArguments();
        // Without arguments the method stops here: the views keep their layout text and neither
        // button gets a click listener.
        if (bundle == null)return;
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        String cancle = bundle.getString("cancle");
        String sure = bundle.getString("sure");
        mCanclable = bundle.getBoolean("canclelable");
        mOutCanclable = bundle.getBoolean("outcancle");
        mContentCenter = bundle.getBoolean("contentCenter");
        // The arguments are read only now, after onCreateDialog, so they are applied here.
        getDialog().setCanceledOnTouchOutside(mOutCanclable);
        setCancelable(mCanclable);

        // Empty content leaves the layout's own text in place instead of clearing it.
        if (!TextUtils.isEmpty(content)) mContent.setText(content);
        mContent.setGravity(mContentCenter ? Gravity.CENTER :Gravity.LEFT);

        // The title and each button are shown only when their text is non-empty. For example,
        // getBundle("", "msg", null, "OK", false, false) gives no title, no cancel button, and an
        // OK button that is the only way to close the dialog.
        if (TextUtils.isEmpty(title))mTitle.setVisibility(View.GONE);
        else {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(cancle))mCancle.setVisibility(View.GONE);
        else {
            mCancle.setText(cancle);
            mCancle.setVisibility(View.VISIBLE);
            mCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs before the callback, and the listener is optional; cancle()
                    // here is a button choice, not a back-press cancel.
                    dismiss();
                    if (mBtnLister != null)mBtnLister.cancle();
                }
            });
        }
        if (TextUtils.isEmpty(sure))mSure.setVisibility(View.GONE);
        else {
            mSure.setText(sure);
            mSure.setVisibility(View.VISIBLE);
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mBtnLister != null)mBtnLister.sure();
                }
            });
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_normal"), null, false);
        dialog.setContentView(mRootView);
        // At this point both flags are still false, so the dialog starts non-cancelable until
        // onActivityCreated applies the arguments.
        dialog.setCanceledOnTouchOutside(mOutCanclable);
        dialog.setCancelable(mCanclable);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Search is consumed; every other key gets default handling.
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

    /**
     * sure and cancle each match one button; a button hidden by an empty label never triggers its
     * method.
     */
    public interface BtnLister{
        void sure();
        void cancle();
    }
}
