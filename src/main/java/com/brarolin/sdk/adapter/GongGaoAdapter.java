/*
 * Shows a list of notices in a RecyclerView, each row with an optional title, a content text and a
 * link row that opens the notice's URL in OpenUrlActivity. The adapter owns the current list. The
 * inner holder reads that list and the context straight from the adapter, so rows always bind
 * against whatever list setData last installed. Each bind fills or hides every view, because
 * holders are reused for other rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.otherpart.OpenUrlActivity;

import java.util.List;

public class GongGaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<GongGaoBean.GgBean> mList;
    private Context mContext;
    private LayoutInflater mInflater;

    public GongGaoAdapter(Context context,
                          List<GongGaoBean.GgBean> list) {
        this.mContext = context;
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
        // The row is inflated with no parent, and the holder then gives the all_cons view its own
        // layout params and margins.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_gonggao_show"), null);
        return new MyVm(view);
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setData(List<GongGaoBean.GgBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public class MyVm extends RecyclerView.ViewHolder {
        private RelativeLayout all_cons;
        private TextView gg_title;
        private TextView gg_content;
        private LinearLayout step_lin;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            gg_title = (TextView) MResourceUtils.getView(itemView, "gg_title");
            gg_content = (TextView) MResourceUtils.getView(itemView, "gg_content");

            step_lin = (LinearLayout) MResourceUtils.getView(itemView, "step_lin");
            all_cons = (RelativeLayout) MResourceUtils.getView(itemView, "all_cons");
            // Full width and wrapped height, with 10dp above and below and 20dp on each side, set
            // once per holder since they do not depend on the bound notice.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = CommUtils.dip2px(mContext, 10);
            params.bottomMargin = CommUtils.dip2px(mContext, 10);
            params.leftMargin = CommUtils.dip2px(mContext, 20);
            params.rightMargin = CommUtils.dip2px(mContext, 20);
            all_cons.setLayoutParams(params);


        }

        public void setData(int position) {
            GongGaoBean.GgBean bean = mList.get(position);
            if (bean != null) {
                // An empty or null title hides the title view rather than leaving a blank line.
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    gg_title.setText(bean.getTitle());
                    gg_title.setVisibility(View.VISIBLE);
                } else {
                    gg_title.setVisibility(View.GONE);
                }
                // Null content becomes an empty string, so a reused row never keeps the previous
                // notice's text.
                gg_content.setText(bean.getContent() == null ? "" : bean.getContent());

                if (!TextUtils.isEmpty(bean.getUrl())) {
                    step_lin.setVisibility(View.VISIBLE);
                    // The listener captures this bean, so a click opens the URL of the notice
                    // bound at this moment and passes its title along.
                    step_lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OpenUrlActivity.openUrlAtcivity(mContext,bean.getTitle(),bean.getUrl());
                        }
                    });
                } else {
                    step_lin.setVisibility(View.GONE);
                }
            } else {
                // A null entry clears every view, so no data from a reused row stays visible.
                gg_title.setVisibility(View.GONE);
                gg_content.setText("");
                step_lin.setVisibility(View.GONE);
            }

        }
    }
}
