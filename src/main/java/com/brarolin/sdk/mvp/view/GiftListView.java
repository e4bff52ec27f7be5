/*
 * Lists gifts of one type in a pull-to-refresh list, where the field note gives 0 for claimable
 * and 1 for claimed gifts. Paging runs through GiftListRefreshListener and the presenter, which
 * answers in onGiftLoaded. initData does not start loading, so refresh must be called from
 * outside. Tapping an item opens the detail page. The row button either asks for a code (type 0,
 * after a VIP check) or copies the stored code. A received code reloads page 1 and opens a copy
 * dialog, and the dialog fields are package-visible for their listeners.
 */
package com.brarolin.sdk.mvp.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarolin.sdk.adapter.GiftAdapter;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.dialog.NormalDialog;
import com.brarolin.sdk.mvp.base.BasePresenter;
import com.brarolin.sdk.mvp.base.BaseView;
import com.brarolin.sdk.mvp.presenter.GiftPresenter;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.recycleview.widget.LinearLayoutManager;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.TwinklingRefreshLayout;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

import java.util.ArrayList;

public class GiftListView extends BaseView implements GiftAdapter.BtnLister, com.brarolin.sdk.mvp.contract.GiftContract.View{
    private TextView emptyText;
    private TwinklingRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GiftAdapter adapter;
    /**
     * Next page to request, shared with GiftListRefreshListener. It moves forward only when a page
     * returns items.
     */
    int pageIndex = 1;
    private ArrayList<GiftBean.Item> gifts = new ArrayList<>();
    GiftPresenter presenter;
    int type;//0可领取的礼包 1已领取的礼包
    public GiftListView(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void initView() {
        refreshLayout = (TwinklingRefreshLayout) MResourceUtils.getView(mView,"refreshLayout");
        recyclerView = (RecyclerView) MResourceUtils.getView(mView,"recyclerview");
        emptyText = (TextView) MResourceUtils.getView(mView,"empty_txt");
    }

    /**
     * 设置空页面的显示，强调这里传true或false，分别需要显示和隐藏空视图
     * @param visible
     */
    private void setEmptyVisible(boolean visible){
        // Only the empty text is toggled; the list itself stays visible behind it.
        emptyText.setVisibility(visible == false ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        emptyText.setText("暂无礼包");

        adapter = new GiftAdapter(mContext,gifts,type,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        /**---------------------手动加载、手动结束加载动画、手动显示无更多控件---------------------------**/
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setBottomView(new LoadingView(mContext));
        //开始时禁用自动加载
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new GiftListRefreshListener(this));
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (GiftPresenter) presenter;
    }

    @Override
    public void itemClick(GiftBean.Item bean) {
        FloatBean floatBean = new FloatBean();
        floatBean.setGiftBean(bean);
        // The list type travels with the item as para3 when the detail page is opened.
        floatBean.setPara3(type);
        PageOperaIm.getInstance().showView(PageType.GIFT_DETAIL_PAGE,false,floatBean,null,4);
    }

    @Override
    public void lingQuClick(GiftBean.Item bean) {
        if(!CommUtils.isFastClick()){
            return;
        }
        if(type == 0){
            // A gift with is_vip 1 stops at the VIP prompt when CommUtils does not report the user
            // as VIP, and no code request is sent.
            if(bean.getIs_vip() == 1){//会员
                if(!CommUtils.userIsVip()){
                    showVipDialog();
                    return;
                }
            }
            presenter.getGiftCode(bean.getId());
        }else{
            if(bean == null || TextUtils.isEmpty(bean.getCard_info())){
                showToast("获取礼包码失败");
                return;
            }
            ClipboardManager manager = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label",bean.getCard_info());
            manager.setPrimaryClip(clipData);
            showToast("复制成功，请尽快使用");
        }
    }

    NormalDialog vipDialog;
    /**
     * The dialog is created once and reused. Its listener and text are reset on every call, and it
     * is added only when not already added.
     */
    private void showVipDialog(){
        if(vipDialog == null){
            vipDialog = new NormalDialog();
        }
        vipDialog.setLister(new VipOpenListener(this));
        vipDialog.setArguments(NormalDialog.getBundleCenter("温馨提示","此礼包为月卡会员专属礼包，是否立即开通会员？","取消","立即开通",false,false));
        if(!vipDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(vipDialog,"VIP_DIALOG_NORMAL").commitAllowingStateLoss();
        }
    }

    NormalDialog copyDialog;
    private void showCopyDialog(final String code){
        if(copyDialog == null){
            copyDialog = new NormalDialog();
        }
        // A new listener is attached on every call so that confirm copies this call's code and not
        // an earlier one.
        copyDialog.setLister(new GiftListCopyListener(this, code));
        copyDialog.setArguments(NormalDialog.getBundleCenter("领取成功",code,"返回","复制礼包码",false,false));
        if(!copyDialog.isAdded()){
            mActivity.getFragmentManager().beginTransaction().add(copyDialog,"COPY_GIFT_CODE").commitAllowingStateLoss();
        }
    }

    //刷新页面
    public void refresh(){
        refreshLayout.startRefresh();
    }

    //*************************** Presenter中的回调 ***************************
    @Override
    public void onGiftLoaded(GiftBean giftBean,int pageIndex) {
        //获取数据成功，执行刷新的话清空缓存 执行加载操作的时候不清空数据
        if(pageIndex <=1){
            // The pageIndex argument decides this, so page 1 replaces the list and later pages
            // append. Example: page 2 with 8 items adds them and sets the counter to 3. An empty
            // later page keeps both the old items and the counter.
            gifts.clear();
        }
        if(giftBean!=null && giftBean.getList()!=null && giftBean.getList().size()>0){
            gifts.addAll(giftBean.getList());
            this.pageIndex = pageIndex+1;
        }
        //设置空页面
        if(gifts.size() > 0){
            setEmptyVisible(false);
        }else{
            setEmptyVisible(true);
        }
        //刷新列表
        adapter.setData(gifts);
    }

    @Override
    public void onReceiveResult(String code) {
        //刷新列表数据
        presenter.getGiftList(1,""+type,refreshLayout);
        //展示复制礼包弹框
        if(!TextUtils.isEmpty(code)){
            // Page 1 is requested again before this, so the list can reflect the claim. The dialog
            // opens only when a non-empty code came back.
            showCopyDialog(code);
        }
    }
}
