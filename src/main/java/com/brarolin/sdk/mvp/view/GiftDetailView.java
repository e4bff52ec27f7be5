/*
 * Shows one gift's details with a single action button whose behaviour depends on mode: mode 0
 * asks the presenter for a gift code, and mode 1 copies the item's stored code to the clipboard.
 * initView finds the views and hooks up clicks, and initData fills text and visibility from the
 * item. The presenter calls onReceiveSuccess after a successful request; it disables the button
 * and opens a dialog whose CopyGiftCodeListener copies the returned code. copyDialog is
 * package-visible so that listener can dismiss it.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.GiftCodePresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class GiftDetailView extends BaseView implements View.OnClickListener,com.brarolin.sdk.mvp.contract.GiftCodeContract.View {
    private TextView contentText;
    private TextView remainText,timeText,giftObjText,extendText,sureBtn,titleText;
    private LinearLayout giftObjLayout,extendLayout;
    private ImageView returnImg,receiveImg;
    /**
     * Any value other than 0 or 1 leaves the button's text and background untouched in initData,
     * but onSureClick treats every non-zero value as the copy case.
     */
    private int mode = -1;//0领取礼包 1复制礼包码
    private GiftBean.Item giftItem;
    private GiftCodePresenter presenter;

    public GiftDetailView(Context context, GiftBean.Item item, int mode) {
        super(context);
        this.giftItem = item;
        this.mode = mode;
    }

    @Override
    public void initView() {
        contentText = (TextView) MResourceUtils.getView(mView,"content_txt");
        remainText = (TextView) MResourceUtils.getView(mView,"remain_txt");
        timeText = (TextView) MResourceUtils.getView(mView,"time_txt");
        giftObjText = (TextView) MResourceUtils.getView(mView,"gift_obj_txt");
        giftObjLayout = (LinearLayout) MResourceUtils.getView(mView,"gift_obj_lin");
        extendLayout = (LinearLayout) MResourceUtils.getView(mView,"extpand_lin");
        extendText = (TextView) MResourceUtils.getView(mView,"extpand_txt");
        sureBtn = (TextView) MResourceUtils.getView(mView,"sure");
        returnImg = (ImageView) MResourceUtils.getView(mView,"top_return");
        titleText = (TextView) MResourceUtils.getView(mView,"view_title");
        receiveImg = (ImageView) MResourceUtils.getView(mView,"ling_img");

        sureBtn.setOnClickListener(this);
        returnImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText("礼包详情");
        // With a null item none of the fields below are filled, and the layout's defaults stay
        // visible.
        if(giftItem != null){
            //设置按钮文本内容
            if(mode == 0){
                receiveImg.setVisibility(View.GONE);
                sureBtn.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_theme_selector"));
                // A gift with nothing remaining gets a disabled button, so the claim request
                // cannot be sent from this screen.
                if(giftItem.getRemain_num() > 0){
                    sureBtn.setText("立即领取");
                    sureBtn.setEnabled(true);
                    sureBtn.setClickable(true);
                }else{
                    sureBtn.setText("已领完");
                    sureBtn.setEnabled(false);
                    sureBtn.setClickable(false);
                }
            }else if(mode == 1){
                receiveImg.setVisibility(View.VISIBLE);
                sureBtn.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"btn_back_select_blue"));
                sureBtn.setText("复制礼包码");
            }

            contentText.setText(giftItem.getName() == null ? "" : giftItem.getName());
            // CommUtils turns the end time into a display string, and an expiry word is appended
            // to it.
            String temp = CommUtils.getDateToString(giftItem.getEnd_time());
            timeText.setText(temp+" 过期");

            // The content row is hidden when the text is null or empty.
            if(TextUtils.isEmpty(giftItem.getCard_context())){
                giftObjLayout.setVisibility(View.GONE);
            }else{
                giftObjLayout.setVisibility(View.VISIBLE);
                giftObjText.setText(giftItem.getCard_context() == null ? "" : giftItem.getCard_context());
            }
            // Only the value 1 shows the all-server label row; any other value hides it.
            if(giftItem.getCard_general() == 1){
                extendLayout.setVisibility(View.VISIBLE);
                extendText.setText("全服通用");
            }else{
                extendLayout.setVisibility(View.GONE);
            }
            //剩余比例
            if(giftItem.getRemain_num() > 0){
                String tempRatio = String.format("%.2f",giftItem.getRemain_num()*100f/giftItem.getCard_num());
                remainText.setText("剩余："+ tempRatio + "%");
            }
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (GiftCodePresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        if(!CommUtils.isFastClick()){
            return;
        }
        // Clicks are handled only when CommUtils.isFastClick returns true.
        if(v.getId() == sureBtn.getId()){
            onSureClick();
        }else if(v.getId() == returnImg.getId()){
            PageOperaIm.getInstance().showView(PageType.GIFT_PAGE,true,null,null,5);
        }
    }

    private void onSureClick(){
        if(mode == 0){//领取礼包
            // A missing item or id stops the request with a toast. Otherwise the presenter is
            // asked for a code and answers later through onReceiveSuccess.
            if(giftItem == null || TextUtils.isEmpty(giftItem.getId())){
                showToast("获取礼包信息失败，请稍后重试");
                return;
            }
            //请求接口
            presenter.getGiftCode(giftItem.getId());
        }else{//复制礼包码
            if(giftItem == null || TextUtils.isEmpty(giftItem.getCard_info())){
                showToast("获取礼包码失败");
                return;
            }
            ClipboardManager manager = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label",giftItem.getCard_info());
            manager.setPrimaryClip(clipData);
            showToast("复制成功，请尽快使用");
        }
    }

    NormalDialog copyDialog;
    /**
     * One dialog instance is reused across calls. Its listener and arguments are replaced each
     * time so that the latest code is the one shown and copied. It is added to the fragment
     * manager only when not already added, and commitAllowingStateLoss lets the add go through
     * even after the activity has saved its state.
     */
    private void showCopyDialog(final String code){
        if(copyDialog == null){
            copyDialog = new NormalDialog();
        }
        copyDialog.setLister(new CopyGiftCodeListener(this, code));
        copyDialog.setArguments(NormalDialog.getBundleCenter("领取成功",code,"返回","复制礼包码",false,false));
        if(!copyDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(copyDialog,"COPY_GIFT_CODE").commitAllowingStateLoss();
        }
    }

    @Override
    public void onReceiveSuccess(String code) {
        // The button is disabled before the dialog opens, so the same gift cannot be requested
        // again from this screen.
        sureBtn.setEnabled(false);
        sureBtn.setClickable(false);
        showCopyDialog(code);
    }
}
