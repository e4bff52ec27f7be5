/*
 * Shows saved login records from SharedPrefsStore, each as an account name with a delete icon.
 * Tapping the name passes that record to BtnLister.itemClick. Tapping the icon passes its position
 * and the adapter's current list to BtnLister.delete, which leaves any removal to the caller. The
 * list is read from the store at construction and read again only when setData is called, so after
 * the store changes the caller must call setData for the rows to match.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.AcountPsdBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.ArrayList;

public class LoginRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible and replaced wholesale by setData; null gives zero rows.
     */
    ArrayList<AcountPsdBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    BtnLister mBtnLister;

    public LoginRecordAdapter(Context context, BtnLister btnLister) {
        this.mContext = context;
        this.mList = SharedPrefsStore.getInstance().getLoginRecord();
        this.mBtnLister = btnLister;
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
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_login_record"), null);
        return new MyVm(view);
    }

    /**
     * Rereads the records from the store rather than taking a list, then redraws all rows.
     */
    public void setData() {
        mList = SharedPrefsStore.getInstance().getLoginRecord();
        notifyDataSetChanged();
    }

    public interface BtnLister {
        void itemClick(AcountPsdBean pwdBean);

        /**
         * Receives the list itself, together with the row's position as of its last bind.
         */
        void delete(int position, ArrayList<AcountPsdBean> list);
    }

    public class MyVm extends RecyclerView.ViewHolder {
        private TextView mAcountTxt;
        private ImageView mDeleteImg;
        private RelativeLayout mItemRel;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            mAcountTxt = (TextView) MResourceUtils.getView(itemView, "acount_txt");
            mDeleteImg = (ImageView) MResourceUtils.getView(itemView, "delete");
            mItemRel = (RelativeLayout) MResourceUtils.getView(itemView, "rel_item");
        }

        public void setData(int position) {
            // The cast requires rel_item's parent to be a FrameLayout, since its layout params
            // must be of that type.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mItemRel.getLayoutParams();
            // The first row gets 15dp above, the last gets 10dp above and 20dp below, and the rest
            // get 10dp above only; with three records the top/bottom margins are 15/0, 10/0 and
            // 10/20. A single record counts as first, so it gets 15dp above and no bottom margin.
            if (position == 0) {
                params.topMargin = CommUtils.dip2px(mContext, 15);
                params.bottomMargin = 0;
            } else {
                if (position == mList.size() - 1) {
                    params.topMargin = CommUtils.dip2px(mContext, 10);
                    params.bottomMargin = CommUtils.dip2px(mContext, 20);
                } else {
                    params.topMargin = CommUtils.dip2px(mContext, 10);
                    params.bottomMargin = 0;
                }
            }

            AcountPsdBean bean = mList.get(position);
            // A null record or a null account shows an empty name, so a reused row does not keep
            // old text.
            if (bean != null) {
                mAcountTxt.setText(bean.getAcount() != null ? bean.getAcount() : "");
            } else {
                mAcountTxt.setText("");
            }

            // Both listeners capture this bind's bean and position, so they report the row as it
            // was when last bound.
            mAcountTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.itemClick(bean);
                }
            });
            mDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.delete(position, mList);
                }
            });

        }
    }
}
