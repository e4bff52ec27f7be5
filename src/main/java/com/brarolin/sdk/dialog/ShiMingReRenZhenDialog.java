/*
 * Real-name verification dialog. onCreateDialog inflates the layout into mRootView, and
 * onActivityCreated, which runs after it, wires the two buttons to that view. The submit button
 * validates the input locally. submit then encrypts a JSON body with AesUtils and sends it through
 * RetrofitClient on the io scheduler, and the reply is handled on the main thread in onResult.
 * Success and cancel each dismiss the dialog and then notify the BtnLister.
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

import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.NoBean;
import com.brarolin.sdk.utils.AesUtils;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.DialogKeyListener;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.ParserUtils;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.net.ApiConfig;
import com.brarolin.sdk.utils.net.RetrofitClient;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;
import com.google.gson.JsonPrimitive;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/*
 * 实名认证: 填写姓名和身份证号提交, 认证通过回调 renzhengok; "暂不认证" 回调 notr。
 * 不能用返回键或点外面关闭。
 */
public class ShiMingReRenZhenDialog extends DialogFragment {
    /**
     * Set in onCreateDialog and read in onActivityCreated; it is null before onCreateDialog runs.
     */
    private View mRootView;

    /**
     * Optional callback; every call site checks it for null, so leaving it unset just means nobody
     * hears the outcome.
     */
    BtnLister mBtnLister;

    public void setLister(BtnLister mBtnLister) {
        this.mBtnLister = mBtnLister;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found by resource name through MResourceUtils rather than R ids, so the layout
        // must contain views with these exact names.
        final EditText nameEdit = MResourceUtils.getView(mRootView, "name_edit");
        final EditText cardEdit = MResourceUtils.getView(mRootView, "card_edit");
        MResourceUtils.getView(mRootView, "cancle").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then notify, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (mBtnLister != null) mBtnLister.notr();
            }
        });
        MResourceUtils.getView(mRootView, "sure").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so a name made only of spaces counts as empty.
                String name = nameEdit.getText().toString().trim();
                String card = cardEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommUtils.showToast(getActivity(), "请输入真实姓名");
                } else if (!card.matches("\\d{17}[\\dXx]")) {
                    CommUtils.showToast(getActivity(), "请输入正确的身份证号");
                } else {
                    submit(name, card);
                }
            }
        });
    }

    /**
     * 把姓名和身份证号(连同用户 id)加密后提交到实名认证接口
     */
    private void submit(String name, String card) {
        // Keys userId, realname and id_card form the plain JSON that is encrypted as one string
        // before sending.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CommUtils.getUserId());
            jsonObject.put("realname", name);
            jsonObject.put("id_card", card);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on an io thread; observeOn moves both the success and the error
        // callback to the main thread, where touching the UI is allowed.
        RetrofitClient.getInstance().getService(ApiConfig.getBaseUrl())
                .checkRealName(AesUtils.getInstance().encrypt(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> {
                    // isAdded skips the toast when the fragment is already detached and
                    // getActivity() may be null.
                    if (isAdded()) CommUtils.showToast(getActivity(), "认证失败，请稍后重试");
                });
    }

    private void onResult(JsonPrimitive jsonPrimitive) {
        // The reply can arrive after the dialog is gone; returning early avoids using a null
        // activity.
        if (!isAdded()) return;
        JsonBean<NoBean> bean = null;
        try {
            // The empty anonymous subclass fixes NoBean as a concrete type argument in the class
            // signature, which generic parsers commonly read through reflection.
            bean = new ParserUtils<NoBean>() {
            }.parse(jsonPrimitive);
        } catch (Exception e) {
            // A parse failure leaves bean null, which falls into the failure branch below.
            e.printStackTrace();
        }
        if (bean != null && bean.getCode() == 200) {
            CommUtils.showToast(getActivity(), "认证成功");
            dismiss();
            if (mBtnLister != null) mBtnLister.renzhengok();
        } else {
            // Shows the server's msg when present, otherwise a generic failure text; the dialog
            // stays open so the user can correct the input and resubmit.
            CommUtils.showToast(getActivity(), bean == null || TextUtils.isEmpty(bean.getMsg()) ? "认证失败，请稍后重试" : bean.getMsg());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style and layout are looked up by name at runtime.
        Dialog dialog = new Dialog(getActivity(), MResourceUtils.getStyleId(getActivity(), "dialog"));
        mRootView = LayoutInflater.from(getActivity()).inflate(MResourceUtils.getLayoutId(getActivity(), "dialog_shiming_renzheng"), null, false);
        dialog.setContentView(mRootView);
        // Set on the fragment rather than only on the Dialog, because DialogFragment applies its
        // own cancelable value to the dialog later.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the portrait screen width minus 40dp in pixels; for example, if the width is
        // 1080 px and the density is 3, the result is 1080 - 120 = 960 px. Height wraps the
        // content.
        params.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(getActivity(), 40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Callback for the two outcomes; each method is called only after dismiss().
     */
    public interface BtnLister {
        /**
         * 认证通过(对话框已关闭)
         */
        void renzhengok();

        /**
         * 选择暂不认证(对话框已关闭)
         */
        void notr();
    }
}
