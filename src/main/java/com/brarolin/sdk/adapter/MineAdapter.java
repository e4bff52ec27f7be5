/*
 * Shows a menu of MineBean entries, each with a background, an icon and a label, and passes the
 * tapped entry to the BtnLister given at construction. The inner holder reads the adapter's list,
 * context and listener. setData swaps in a new list and redraws every row.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.MineBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, which gives zero rows.
     */
    private List<MineBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    BtnLister mBtnLister;

    public MineAdapter(Context context,
                       List<MineBean> list, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyVm vm = (MyVm) holder;
        vm.setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without a parent view.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_mine"), null);
        return new MyVm(view);
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setData(List<MineBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the caller to handle a tap on a menu row.
     */
    public interface BtnLister {
        void itemClick(MineBean bean);
    }

    public class MyVm extends RecyclerView.ViewHolder {
        private LinearLayout mMineLin;
        private TextView mMineTxt;
        private ImageView mMineImg;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mMineLin = (LinearLayout) MResourceUtils.getView(itemView, "mine_lin");
            mMineImg = (ImageView) MResourceUtils.getView(itemView, "mine_img");
            mMineTxt = (TextView) MResourceUtils.getView(itemView, "mine_txt");
        }

        public void setData(int position) {
            MineBean bean = mList.get(position);
            if (bean != null) {
                // The background and icon come from resource ids carried by the bean, so each
                // entry can look different.
                mMineLin.setBackgroundResource(bean.getBackResourceId());
                mMineImg.setImageResource(bean.getImgResouceceId());
                mMineTxt.setText(bean.getName());
            }

            // The listener is attached even when bean is null, in which case a tap passes null to
            // itemClick.
            mMineLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.itemClick(bean);
                }
            });
        }
    }
}
