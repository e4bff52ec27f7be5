/*
 * Fills a RecyclerView with one header row built from a RedRecordBean summary, followed by one row
 * per RedRecordBean.Item. getItemViewType gives position 0 the header type and every later
 * position the list type. onCreateViewHolder inflates the matching layout by resource name, and
 * onBindViewHolder shifts list positions down by one before indexing mListUse. Both holders read
 * the adapter's mContext, mListUse and mMyItem fields directly, so setData swaps the list and
 * summary together and then asks the view to rebind every row.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.RedRecordBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.glide.glide.load.engine.DiskCacheStrategy;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import java.util.ArrayList;
import java.util.List;

public class RedRecordAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * List rows; adapter position p reads index p-1 because the header takes position 0.
     */
    private List<RedRecordBean.Item> mListUse;
    /**
     * Summary shown in the header; when null, the header hides its claim-count line and leaves the
     * amount texts as they were.
     */
    private RedRecordBean mMyItem;

    /**
     * View types shared by getItemViewType and onCreateViewHolder; the header is the only row with
     * type 0.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_LIST = 1;

    public RedRecordAdapter(Context context, ArrayList<RedRecordBean.Item> list,RedRecordBean myItem){
        this.mContext = context;
        this.mListUse = list;
        this.mMyItem = myItem;
        this.mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        // One extra slot for the header, so three items give a count of 4 and the header still
        // shows when the list is empty.
        return mListUse.size()+1;
    }

    @Override
    public int getItemViewType(int position) {// 一定要重载这个函数
        if (position == 0) {
            return TYPE_TOP;
        } else {
            return TYPE_LIST;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch by holder class; list rows subtract one, so position 1 binds mListUse index 0.
        if(holder instanceof TopHolder){
            ((TopHolder)holder).setData();
        }else if(holder instanceof ListHolder){
            ((ListHolder)holder).setData(position-1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_TOP) {
            // Layouts are found by resource name through MResourceUtils, so "item_red_top" and
            // "item_red_list" must exist in the packaged resources.
            View inflate = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_red_top"), parent, false);
            return new TopHolder(inflate);
        } else if (viewType == TYPE_LIST) {
            View inflate = mInflater.inflate(MResourceUtils.getLayoutId(mContext,"item_red_list"), parent, false);
            return new ListHolder(inflate);
        }
        return null;
    }
    class TopHolder extends RecyclerView.ViewHolder{
        SynthesizedImageView head_img;
        TextView name;
        TextView des;
        TextView money_txt;
        TextView ptb_txt;
        TextView txt_des_1;
        TextView des_red_txt;
        public TopHolder(View itemView) {
            super(itemView);
            head_img = (SynthesizedImageView) MResourceUtils.getView(itemView, "head_img");
            name = (TextView) MResourceUtils.getView(itemView, "name");
            des = (TextView) MResourceUtils.getView(itemView, "des");
            money_txt = (TextView) MResourceUtils.getView(itemView, "money_txt");
            ptb_txt = (TextView) MResourceUtils.getView(itemView, "ptb_txt");
            txt_des_1 = (TextView) MResourceUtils.getView(itemView, "txt_des_1");
            des_red_txt = (TextView) MResourceUtils.getView(itemView, "des_red_txt");
        }

        /**
         * Fills the header from mMyItem; each branch sets visibility and text size explicitly
         * because a recycled holder keeps whatever the previous bind left.
         */
        private void setData(){
            if (mMyItem != null){
                head_img.setRadius(CommUtils.dip2px(mContext,5));
                // A null or empty avatar skips Glide and shows the default head; with a URL, the
                // same default serves as placeholder and error image.
                if(!TextUtils.isEmpty(mMyItem.getAvatar())){
                    Glide.with(mContext)
                            .load(mMyItem.getAvatar()==null?"":mMyItem.getAvatar())
                            .placeholder(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .error(MResourceUtils.getDrawableId(mContext,"default_head"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(head_img);
                }else {
                    head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                }
                name.setText((mMyItem.getUsername()==null?"":mMyItem.getUsername())+"的福包");
                des.setText(mMyItem.getBless_text()==null?"":mMyItem.getBless_text());
                // Claimed figures are totals minus remainders, e.g. num 10 and receive_num 3 give
                // 7/10, money 100 and rest_money 40 give 60/100.
                des_red_txt.setText("已领取"+(mMyItem.getNum() - mMyItem.getReceive_num())+"/"+mMyItem.getNum()+"个，共"+(mMyItem.getMoney()-mMyItem.getRest_money())+"/"+mMyItem.getMoney()+"平台币");
                des_red_txt.setVisibility(View.VISIBLE);
            }else {
                des_red_txt.setVisibility(View.GONE);
            }
            if (mMyItem != null){
                // getIsReceive() of 1 shows "+amount" at 25sp with the unit label; any other value
                // shows a fixed message at 18sp and hides that label.
                if (mMyItem.getIsReceive() == 1){
                    // A missing getMyReceive() shows "+0" instead of failing.
                    money_txt.setText("+"+(mMyItem==null || mMyItem.getMyReceive() == null?"0":mMyItem.getMyReceive().getMoney()));
                    money_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
                    ptb_txt.setVisibility(View.VISIBLE);
                    txt_des_1.setText("已存入平台币余额");
                }else {
                    money_txt.setText("手慢了，福包抢完了");
                    money_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                    ptb_txt.setVisibility(View.GONE);
                    txt_des_1.setText("下次一定要速度奥~");
                }
            }

        }
    }

    class ListHolder extends RecyclerView.ViewHolder{
        SynthesizedImageView head_img;
        TextView name;
        TextView time;
        TextView money;
        public ListHolder(View itemView) {
            super(itemView);
            head_img = (SynthesizedImageView) MResourceUtils.getView(itemView, "head_img");
            name = (TextView) MResourceUtils.getView(itemView, "name");
            time = (TextView) MResourceUtils.getView(itemView, "time");
            money = (TextView) MResourceUtils.getView(itemView, "money");
        }
        /**
         * Receives the list index, already shifted by onBindViewHolder, not the adapter position.
         */
        private void setData(int position){
            RedRecordBean.Item bean = mListUse.get(position);
            if (bean != null){
                head_img.setRadius(CommUtils.dip2px(mContext,5));
                if(!TextUtils.isEmpty(bean.getAvatar())){
                        Glide.with(mContext)
                                .load(bean.getAvatar()==null?"":bean.getAvatar())
                                .placeholder(MResourceUtils.getDrawableId(mContext,"default_head"))
                                .error(MResourceUtils.getDrawableId(mContext,"default_head"))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(head_img);
                }else {
                        head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                }
                name.setText(bean.getUsername()==null?"":bean.getUsername());
                // create_time goes through getDateToStringTime and then getFriendlyTime, and a
                // null result is shown as empty text.
                String receiveTime = CommUtils.getFriendlyTime(CommUtils.getDateToStringTime(bean.getCreate_time()));
                time.setText(receiveTime==null?"":receiveTime);
                // A null amount shows as "0" with the unit suffix.
                money.setText(bean.getMoney()==null?"0平台币": bean.getMoney() + "平台币");
            }else {
                // A null entry clears every field so a recycled row does not keep another user's
                // data.
                head_img.setImageResource(MResourceUtils.getDrawableId(mContext,"default_head"));
                name.setText("");
                time.setText("");
                money.setText("0平台币");
            }
        }
    }

    /**
     * Replaces both sources at once; the header and all rows rebind because notifyDataSetChanged
     * invalidates everything.
     */
    public void setData(List<RedRecordBean.Item> list,RedRecordBean myItem){
        this.mListUse = list;
        this.mMyItem = myItem;
        notifyDataSetChanged();
    }


}
