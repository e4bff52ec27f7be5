/*
 * Shared view-layer helper built on an Activity context. It inflates the screen's root layout,
 * shows short toasts and owns a single reusable loading dialog. showLoadingView creates that
 * dialog on first use; after that it only updates the text and shows the dialog again if hidden.
 * dismissLoadingView hides the dialog but keeps it, while onViewDestroy drops it so the next show
 * builds a fresh one.
 */
package com.brarolin.sdk.mvp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarolin.sdk.utils.DialogUtils;
import com.brarolin.sdk.utils.MResourceUtils;

public abstract class BaseView implements IBaseView {

    public Context mContext;
    public Activity mActivity;
    private Dialog mDialog;
    protected LayoutInflater mInflater;
    protected View mView;
    private boolean mHasBack = false;

    /**
     * The context must be an Activity, because it is cast straight to one; any other Context
     * throws ClassCastException here.
     */
    public BaseView(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public abstract void setPresenter(BasePresenter presenter);

    @Override
    public void showLoadingView(String message) {
        if (mDialog == null) {
            // mHasBack is read only when the dialog is created, so calling setHasBack after the
            // first show does not change the existing dialog.
            mDialog = DialogUtils.createLoadingDialog(mContext, message, mHasBack);
        } else {
            //设置提示内容
            if (!TextUtils.isEmpty(message)) {
                // Finds the dialog's text view by the resource id named text. A null or empty
                // message keeps the text from the previous call.
                TextView textView = mDialog.findViewById(MResourceUtils.getViewId(mContext, "text"));
                textView.setText(message);
            }
            //防止多次show crash
            if (mDialog.isShowing()) {
                return;
            }
        }
        mDialog.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View obtainRootView(final int layoutId) {
        // Inflated with no parent, so the root element's layout params are not applied; the view
        // is also kept in mView.
        mView = mInflater.inflate(layoutId, null);
        return mView;
    }

    @Override
    public void onViewDestroy() {
        if (mDialog != null) {
            // A dialog still showing is dismissed first, so its window does not outlive the view.
            if (mDialog.isShowing()) mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * A dialog set here is reused by showLoadingView, which then expects it to contain a TextView
     * with the id text whenever a non-empty message is passed.
     */
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void setHasBack(boolean hasBack) {
        mHasBack = hasBack;
    }

}
