/*
 * Backs a RecyclerView list of XiaoHaoBean items shown with the "item_chat_join" row layout. The
 * item count follows the held list and treats a null list as empty, and setData swaps in a new
 * list and refreshes every row. Each holder looks up its group-name and join text views by
 * resource name when it is created.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class ChatJoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<XiaoHaoBean.Item> mList;
    private LayoutInflater mInflater;
    private BtnLister mBtnLister;


    public ChatJoinAdapter(Context mContext, List<XiaoHaoBean.Item> mList, BtnLister mBtnLister) {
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
        // The layout is found by name at runtime through MResourceUtils and inflated without a
        // parent, so the row gets no parent layout params at inflation.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_chat_join"), null);
        MyVm myVm = new MyVm(view);
        return myVm;
    }


    public class MyVm extends RecyclerView.ViewHolder {
        private TextView mGroupName, mJoinTxt;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mJoinTxt = (TextView) MResourceUtils.getView(itemView, "join_txt");
            mGroupName = (TextView) MResourceUtils.getView(itemView, "group_name");

        }

        public void setData(int pos) {


        }


    }

    public void setData(List<XiaoHaoBean.Item> mList) {
        // Replaces the reference rather than copying the list, so later changes to the passed list
        // show up on the next bind.
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Callback type handed in through the constructor, carrying the item a join action is for.
     */
    public interface BtnLister {
        void joinClick(XiaoHaoBean.Item item);
    }
}
