/*
 * Input dialog for a new sub-account name. getBundle packs a title, two button texts and two
 * cancel flags into the arguments. onCreateDialog reads the flags when it builds the window, and
 * onActivityCreated fills in the texts and wires the buttons. The name is trimmed and checked for
 * emptiness before it is handed to the listener.
 */
package com.brarolin.sdk.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.DialogKeyListener;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

/**
 * 增加小号: 输入小号名称, 确定时把名称交给 BtnLister.sure。两个按钮都不自己关闭对话框, 由 BtnLister 决定。
 */
public class XiaoHaoAddDialog extends DialogFragment {
    private View mRootView;

    /**
     * Optional; with no listener set, pressing either button has no effect.
     */
    BtnLister mBtnLister;

    public void setLister(BtnLister mBtnLister) {
        this.mBtnLister = mBtnLister;
    }

    /**
     * Pass the result to setArguments before showing. The stored keys are canclelable and
     * outcancle, not the parameter names, and they must match the keys read in onCreateDialog.
     */
    public static Bundle getBundle(String title, String cancle, String sure, boolean canclable, boolean outcanclable) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("cancle", cancle);
        bundle.putString("sure", sure);
        bundle.putBoolean("canclelable", canclable);
        bundle.putBoolean("outcancle", outcanclable);
        return bundle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView title = MResourceUtils.getView(mRootView, "title");
        final EditText edit = MResourceUtils.getView(mRootView, "edit");
        TextView cancle = MResourceUtils.getView(mRootView, "cancle");
        TextView sure = MResourceUtils.getView(mRootView, "sure");
        Bundle bundle = getArguments();
        // Without arguments the three labels keep the layout's own text; with arguments, a missing
        // key sets empty text.
        if (bundle != null) {
            title.setText(bundle.getString("title", ""));
            cancle.setText(bundle.getString("cancle", ""));
            sure.setText(bundle.getString("sure", ""));
        }
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnLister != null) mBtnLister.cancle();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first rejects input that is only whitespace, and the listener never
                // receives leading or trailing spaces.
                String name = edit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommUtils.showToast(getActivity(), "请输入小号名称");
                    // Returning here keeps the dialog open with the toast and skips the listener.
                    return;
                }
                if (mBtnLister != null) mBtnLister.sure(name);
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_input_xiaohao"), null, false);
        dialog.setContentView(mRootView);
        Bundle bundle = getArguments();
        // 设在 DialogFragment 上: 它会在 onActivityCreated 里用自己的值覆盖 Dialog 的设置
        setCancelable(bundle != null && bundle.getBoolean("canclelable"));
        dialog.setCanceledOnTouchOutside(bundle != null && bundle.getBoolean("outcancle"));
        dialog.setOnKeyListener(new DialogKeyListener());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as ShiMingReRenZhenDialog: the portrait screen width minus 40dp, with the
        // height wrapping the content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * cancle is called on each press of the cancel button; the implementation must dismiss the
     * dialog itself if it should close.
     */
    public interface BtnLister {
        void cancle();

        /**
         * @param name 输入的小号名称(已去掉首尾空白, 不为空)
         */
        void sure(String name);
    }
}
