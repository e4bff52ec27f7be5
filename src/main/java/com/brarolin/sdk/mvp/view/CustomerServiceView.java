/*
 * Shows customer-service contact details and acts on taps on them. setPresenter must supply an
 * AnnouncementPresenter, since its cast throws otherwise. initView must run before initData and
 * showKeFuInfo, because both use the views it looks up. initData sets the title and asks the
 * presenter for the info. showKeFuInfo, the contract callback, stores the contact strings that
 * onClick later reads, so taps made before it runs see null values.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.mvp.contract.customerservice.CustomerServiceViewContract;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.AnnouncementPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;

public class CustomerServiceView extends BaseView implements View.OnClickListener, CustomerServiceViewContract {

    public CustomerServiceView(Context context) {
        super(context);
    }
    private TextView titleView;
    private TextView copyButton;
    private TextView qqText;
    private TextView qqGroupText;
    private TextView weixinText;
    private ImageView officialQrImage;
    private ImageView backButton;
    private AnnouncementPresenter presenter;
    /**
     * Contact values kept from the last showKeFuInfo call. onClick only uses qq and groupKey,
     * while qqGroup and weixin only feed the row labels.
     */
    private String qq;
    private String qqGroup;
    private String weixin;
    private RelativeLayout qqLayout;
    private RelativeLayout qqGroupLayout;
    private RelativeLayout weixinLayout;
    private String groupKey;

    @Override
    public void showKeFuInfo(KeFuBean bean) {
        // Each row is hidden when its value is empty and shown with the value otherwise. A bean
        // with only qq set, and empty group and weixin values, leaves exactly one visible row.
        if (bean!=null){
            qq=bean.getQq();
            qqGroup=bean.getQqqun();
            weixin=bean.getWeixin();
            groupKey=bean.getQunkeyan();
            if (TextUtils.isEmpty(qq)){
                qqLayout.setVisibility(View.GONE);
            }else {
                qqText.setText(qq);
                qqLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(qqGroup)){
                qqGroupLayout.setVisibility(View.GONE);
            }else {
                qqGroupText.setText(qqGroup);
                qqGroupLayout.setVisibility(View.VISIBLE);
            }


            if (TextUtils.isEmpty(weixin)){
                weixinLayout.setVisibility(View.GONE);
            }else {
                weixinText.setText(weixin);
                weixinLayout.setVisibility(View.VISIBLE);
            }

            // The QR image is loaded only when the bean carries an official image value, with a
            // drawable id passed as the default. Otherwise the image keeps whatever it already
            // showed.
            if (!TextUtils.isEmpty(bean.getOfficial())){
                CommUtils.loadImgDefault(mContext,bean.getOfficial(),officialQrImage,MResourceUtils.getDrawableId(mContext,"icon_gzh_ewm"));
            }
        }
        else {
            qqLayout.setVisibility(View.GONE);
            qqGroupLayout.setVisibility(View.GONE);
            weixinLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void initData() {
        titleView.setText("客服");
        presenter.getInfo();
    }

    @Override
    public void initView() {
        backButton=MResourceUtils.getView(mView,"top_return");
        titleView=MResourceUtils.getView(mView,"view_title");
        copyButton=MResourceUtils.getView(mView,"btn");
        qqText=MResourceUtils.getView(mView,"txt_1_2");
        qqGroupText=MResourceUtils.getView(mView,"txt_2_2");
        weixinText=MResourceUtils.getView(mView,"txt_3_2");
        officialQrImage=MResourceUtils.getView(mView,"ewm_img");
        qqLayout=MResourceUtils.getView(mView,"qq_rel");
        qqGroupLayout=MResourceUtils.getView(mView,"qq_group_rel");
        weixinLayout=MResourceUtils.getView(mView,"wx_rel");
        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped whenever CommUtils.isFastClick() returns false.
        if (!CommUtils.isFastClick()){
            return;
        }
        // The branches compare view ids in order, so each tap runs at most one action.
        if (v.getId()==backButton.getId()){
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE,true,null,null,5);
        }
        else if (v.getId()==qqLayout.getId()){
            CommUtils.toQQ(mContext,qq);
        }
        else if (v.getId()==qqGroupLayout.getId()){
            // Joining the group needs the key stored by showKeFuInfo. Without it, a toast asks the
            // user to retry and nothing else happens.
            if (TextUtils.isEmpty(groupKey)){
                showToast("获取群信息失败，请稍后重试");
                return;
            }
            CommUtils.joinQQGroup(mContext,groupKey);
        }
        else if (v.getId()==weixinLayout.getId()){
            CommUtils.toWeChat(mContext);
        }
        else if (v.getId()==copyButton.getId()){
            // Puts a fixed plain-text value on the clipboard through mActivity's system service,
            // then confirms with a toast through mContext.
            ClipboardManager clipboardManager = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", "示例游戏");
            clipboardManager.setPrimaryClip(clipData);
            CommUtils.showToast(mContext,"复制公众号成功");
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException unless an AnnouncementPresenter is passed, and
        // initData relies on this field being set.
        this.presenter= (AnnouncementPresenter) presenter;
    }
}
