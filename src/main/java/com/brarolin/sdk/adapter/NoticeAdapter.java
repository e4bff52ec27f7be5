/*
 * Shows a list of notices, each row with a name and a formatted add time. A tap on a row is
 * reported to the BtnLister passed in at construction, and setData swaps the list and redraws it.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BtnLister mBtnLister;
    Context mContext;
    private List<NoticeBean.Item> mList;
    private LayoutInflater mInflater;

    public NoticeAdapter(Context mContext, List<NoticeBean.Item> mList, BtnLister mBtnLister) {
        this.mContext = mContext;
        this.mBtnLister = mBtnLister;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Callback for row taps; it receives null when the list holds a null entry.
     */
    public interface BtnLister {
        void itemClick(NoticeBean.Item bean);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyVm) holder).setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is looked up by name and inflated without a parent, so the row's root layout
        // parameters are not resolved against the RecyclerView.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_notice_list"), null);
        MyVm vm = new MyVm(view);
        return vm;
    }

    public class MyVm extends RecyclerView.ViewHolder {
        private TextView mContentTxt;
        private TextView mTimeTxt;
        private RelativeLayout mAllRel;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mContentTxt = (TextView)  MResourceUtils.getView(itemView, "content_txt");
            mTimeTxt = (TextView)  MResourceUtils.getView(itemView, "content_time");
            mAllRel = (RelativeLayout)  MResourceUtils.getView(itemView, "rel_all");
        }

        /**
         * Null items and null fields render as empty text instead of failing, and a null formatted
         * date also shows as empty.
         */
        public void setData(int position) {
            final NoticeBean.Item item = mList.get(position);
            if (item != null) {
                mContentTxt.setText(item.getName() == null ? "" : item.getName());
                mTimeTxt.setText(CommUtils.getDateForm(item.getAddtime()) != null ? CommUtils.getDateForm(item.getAddtime()) : "");
            } else {
                mContentTxt.setText("");
                mTimeTxt.setText("");
            }

            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            mAllRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.itemClick(item);
                }
            });
        }

    }


    /**
     * Replaces the list reference and redraws all rows; a null list shows nothing, since
     * getItemCount then returns 0.
     */
    public void setData(List<NoticeBean.Item> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
