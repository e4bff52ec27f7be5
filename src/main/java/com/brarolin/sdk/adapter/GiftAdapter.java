/*
 * Lists gift packs from GiftBean items in the "item_gift" row layout, in one of two modes fixed at
 * construction by mType. Mode 0 lists packs to claim with a remaining percentage; mode 1 lists
 * received packs with their expiry and a copy button. The holder picks its button background from
 * mType when it is created, and setData fills the row from mList at the bound position. In mode 0
 * the button calls lingQuClick and in mode 1 it calls itemClick, while the whole row calls
 * itemClick in either mode.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GiftBean.Item> mList;
    private LayoutInflater mInflater;
    BtnLister mBtnLister;
    /**
     * Read both when holders are created and on every bind. A value other than 0 or 1 leaves the
     * default button background, renders rows as in mode 1, and makes the button click do nothing.
     */
    private int mType;//0为我的礼包 1为已领取礼包


    public GiftAdapter(Context mContext, List<GiftBean.Item> mList,int mType, BtnLister mBtnLister) {
        this.mContext = mContext;
        this.mBtnLister = mBtnLister;
        this.mList = mList;
        this.mType=mType;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_gift"), null);
        MyVm myVm = new MyVm(view);
        return myVm;
    }


    public class MyVm extends RecyclerView.ViewHolder {

        private TextView mContentTxt, mNumTxt, mSureTxt;
        private RelativeLayout mAllRel;
        private ImageView mVipImg;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mSureTxt = (TextView) MResourceUtils.getView(itemView, "btn");
            mContentTxt = (TextView) MResourceUtils.getView(itemView, "content_txt");
            mNumTxt = (TextView) MResourceUtils.getView(itemView, "num_txt");
            mAllRel = (RelativeLayout) MResourceUtils.getView(itemView, "rel_all");
            mVipImg = (ImageView) MResourceUtils.getView(itemView, "vip_img");
            //0为我的礼包 1为已领取礼包
            if (mType == 0) {
                mSureTxt.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "btn_theme_selector"));
            } else if (mType == 1) {
                mSureTxt.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "btn_back_select_blue"));
            }
        }

        public void setData(int pos) {
            GiftBean.Item item = mList.get(pos);

            //礼包数量
            if (item != null) {
                mContentTxt.setText(item.getName() == null ? "" : item.getName());
                if (item.getIs_vip() == 1) {
                    //vip专属礼包
                    mVipImg.setVisibility(View.VISIBLE);
                } else {
                    mVipImg.setVisibility(View.GONE);
                }
                // Stays 0 when remain_num is zero or negative, so an exhausted pack shows 0.00%.
                // For remain_num 3 and card_num 8 the float math gives 3 * 100 / 8 = 37.5, shown
                // as "剩余：37.50%".
                double percent = 0;
                if (item.getRemain_num() > 0) {
                    percent = item.getRemain_num() * 100f / item.getCard_num();
                }
                if (mType == 0) {
                    //我的礼包
                    String str = String.format("%.2f", percent);
                    mNumTxt.setText("剩余：" + str + "%");
                    if (item.getRemain_num() > 0) {
                        mSureTxt.setText("领取");
                        mSureTxt.setEnabled(true);
                        mSureTxt.setClickable(true);
                    } else {
                        mSureTxt.setText("已领完");
                        mSureTxt.setEnabled(false);
                        mSureTxt.setClickable(false);
                    }

                } else {
                    //已领取礼包
                    mSureTxt.setText("复制");
                    mSureTxt.setEnabled(true);
                    mSureTxt.setClickable(true);
                    // The end time is formatted by CommUtils and wrapped with "已领取 " before it and
                    // " 过期" after it.
                    String str = "已领取 " + CommUtils.getDateToString(item.getEnd_time()) + " 过期";
                    SpannableStringBuilder sp = new SpannableStringBuilder(str);
                    // Colors characters 0 to 3, which is exactly the leading "已领取", with the
                    // color_blue resource; exclusive bounds keep text inserted at either edge
                    // uncolored.
                    sp.setSpan(new ForegroundColorSpan(
                            MResourceUtils.getColor(mContext, "color_blue")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mNumTxt.setText(sp);


                }

            } else {
                //空的item
                mVipImg.setVisibility(View.GONE);
                // A null item clears the name and the vip badge, and shows either zero remaining
                // or a bare blue "已领取".
                if (mType == 0) {
                    mNumTxt.setText("剩余：0.00%");
                } else {
                    SpannableStringBuilder sp = new SpannableStringBuilder("已领取");
                    sp.setSpan(new ForegroundColorSpan(
                            MResourceUtils.getColor(mContext, "color_blue")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mNumTxt.setText(sp);
                }
                mContentTxt.setText("");
            }
            // Both listeners are also set for null items, but their item != null check makes a
            // click on such a row do nothing.
            mSureTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //领取
                    //0为我的礼包，1为已领取礼包
                    if (mBtnLister != null && item != null) {
                        if (mType == 0) {
                            mBtnLister.lingQuClick(item);
                        } else if (mType == 1) {
                            mBtnLister.itemClick(item);
                        }
                    }
                }
            });
            // Tapping anywhere on the row reports itemClick in both modes, so in mode 1 the row
            // and the button give the same callback.
            mAllRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBtnLister != null && item != null) {
                        mBtnLister.itemClick(item);

                    }
                }
            });


        }

    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void setData(List<GiftBean.Item> giftList) {
        this.mList = giftList;
        notifyDataSetChanged();
    }

    /**
     * lingQuClick is only reached from the button in mode 0. itemClick comes from the row in any
     * mode and from the button in mode 1.
     */
    public interface BtnLister {
        void itemClick(GiftBean.Item item);
        void lingQuClick(GiftBean.Item item);
    }
}
