/*
 * Lists vouchers from DaiJinQuanBean items in the "item_daijinquan" row layout, each with an
 * amount, a name and a claim button. onBindViewHolder hands the position to the holder's setData,
 * which reads mList at that position and sets the button's text and enabled state from the receive
 * flag and remaining count. A click on a claimable row is reported to the BtnLister with the
 * item's create id and its position. setData on the adapter swaps the whole list and redraws.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class DaiJinQuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DaiJinQuanBean.Item> mList;
    private LayoutInflater mInflater;
    /**
     * Optional; when null, clicks on a claimable button are ignored.
     */
    BtnLister mBtnLister;


    public DaiJinQuanAdapter(Context mContext, List<DaiJinQuanBean.Item> mList, BtnLister mBtnLister) {
        this.mContext = mContext;
        this.mBtnLister = mBtnLister;
        this.mList = mList;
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
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_daijinquan"), null);
        MyVm myVm = new MyVm(view);
        return myVm;
    }


    public class MyVm extends RecyclerView.ViewHolder {
        private TextView mBtnTxt, mMoneyTxt, mDesTxt;


        public MyVm(@NonNull View itemView) {
            super(itemView);
            mBtnTxt = (TextView) MResourceUtils.getView(itemView, "btn");
            mMoneyTxt = (TextView) MResourceUtils.getView(itemView, "money_txt");
            mDesTxt = (TextView) MResourceUtils.getView(itemView, "des_txt");
        }

        public void setData(int pos) {
            // Reads the current list directly, so pos must be within mList for the bind to
            // succeed.
            DaiJinQuanBean.Item item = mList.get(pos);
            if (item != null) {
                mMoneyTxt.setText(item.getMoney() == null ? "0" : item.getMoney());
                mDesTxt.setText(item.getDjq_name() == null ? "" : item.getDjq_name());
                // State order: an already received voucher (is_receive == 1) shows "已领取" even when
                // stock remains. Otherwise a djq_num of zero or less shows "已领完". Only the
                // remaining case, e.g. is_receive 0 with djq_num 3, enables "领取".
                if (item.getIs_receive() == 1) {
                    mBtnTxt.setEnabled(false);
                    mBtnTxt.setClickable(false);
                    mBtnTxt.setText("已领取");
                } else {
                    if (item.getDjq_num() <= 0) {
                        mBtnTxt.setEnabled(false);
                        mBtnTxt.setClickable(false);
                        mBtnTxt.setText("已领完");
                    } else {
                        mBtnTxt.setEnabled(true);
                        mBtnTxt.setClickable(true);
                        mBtnTxt.setText("领取");
                    }

                }
                // A new listener replaces the one from the holder's previous item, since holders
                // are reused across positions.
                mBtnTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeats the same test used for the label, so a received or exhausted
                        // voucher never reaches the listener.
                        if (item.getIs_receive() != 1 &&item.getDjq_num()>0){
                            if (mBtnLister != null) {
                                //领取代金券按钮
                                mBtnLister.itemClick(item.getCreate_id(), pos);
                            }
                        }
                    }
                });

            } else {
                // A null item renders as an empty row with amount "0" and an enabled "领取" button that does nothing.
                mMoneyTxt.setText("0");
                mDesTxt.setText("");
                mBtnTxt.setEnabled(true);
                mBtnTxt.setClickable(true);
                mBtnTxt.setText("领取");
                mBtnTxt.setOnClickListener(null);
            }


        }

    }

    /**
     * Swaps the list reference and redraws all rows; no diffing is done.
     */
    public void setData(List<DaiJinQuanBean.Item> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface BtnLister {
        void itemClick(String id, int pos);
    }
}
