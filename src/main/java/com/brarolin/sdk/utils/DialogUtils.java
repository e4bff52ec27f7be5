/*
 * Builds the SDK's two dialog kinds from named layout and style resources. The loading dialog is
 * returned for the caller to show and dismiss. The confirm dialog is shown at once, with an
 * optional title, content and each of two buttons. Button clicks go through CancelClickListener
 * and SureClickListener to the caller's DialogActionListener, which receives the dialog. Neither
 * click listener dismisses the dialog, and the confirm dialog is not cancelable, so the callback
 * is what closes it.
 */
package com.brarolin.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarolin.sdk.weight.MyScrollView;

public class DialogUtils {
    public interface DialogActionListener{
        void onCancel(Dialog dialog);
        void onSure(Dialog dialog);
    }
    public static Dialog createLoadingDialog(Context context, String msg,boolean isFirstDialogView){
        // isFirstDialogView picks between the "dialog" and "dialog2" style resources.
        int style = isFirstDialogView ? MResourceUtils.getStyleId(context, "dialog") : MResourceUtils.getStyleId(context, "dialog2");
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(MResourceUtils.getLayoutId(context, "dialog_system_loading"));
        // The back key cancels it, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // An empty msg keeps the layout's default text; a null msg is passed on to setText.
        if (!"".equals(msg)) {
            ((TextView)dialog.findViewById(MResourceUtils.getViewId(context, "text"))).setText(msg);
        }
        return dialog;
    }
    public static void showConfirmDialog(Context context , String title , String content , String cancelStr ,String sureStr
            ,final DialogActionListener listener){
        int style = MResourceUtils.getStyleId(context,"dialog");
        Dialog dialog = new Dialog(context,style);
        View dialogView = LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context,"dialog_normal"),null,false);
        dialog.setContentView(dialogView);
        // Neither the back key nor an outside touch closes it; key events go to DialogKeyListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the portrait screen width minus 40dp; for example, a 1080 px width with 40dp
        // converting to 120 px gives 960 px.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(context,40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView tv_title = MResourceUtils.getView(dialogView,"title");
        TextView tv_content = MResourceUtils.getView(dialogView,"content");
        TextView tv_cancel = MResourceUtils.getView(dialogView,"cancle");
        TextView tv_sure = MResourceUtils.getView(dialogView,"sure");
        MyScrollView myScrollView = MResourceUtils.getView(dialogView,"scroll");
        // The content scroll height is capped at the portrait screen width minus 215dp.
        myScrollView.setMaxHeight(CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(context,215));
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        // Empty content keeps the layout's default text.
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        // A button with an empty label is hidden and gets no click listener; if both labels are
        // empty, no button can close the dialog.
        if(TextUtils.isEmpty(cancelStr)){
            tv_cancel.setVisibility(View.GONE);
        }else{
            tv_cancel.setText(cancelStr);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setOnClickListener(new CancelClickListener(listener, dialog));
        }
        if(TextUtils.isEmpty(sureStr)){
            tv_sure.setVisibility(View.GONE);
        }else{
            tv_sure.setText(sureStr);
            tv_sure.setVisibility(View.VISIBLE);
            tv_sure.setOnClickListener(new SureClickListener(listener, dialog));
        }
        dialog.show();
    }
}
