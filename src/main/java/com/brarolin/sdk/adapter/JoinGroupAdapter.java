/*
 * Lists chat groups with an avatar, a name, a member count and a button. A button press hands that
 * row's group item to the BtnLister given at construction. The adapter keeps the current list and
 * the listener, and the inner holder reads both, along with the context. Each bind fills or resets
 * every view, because holders are reused for other rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.bean.ChatStatusBean;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.glide.glide.Glide;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.tengxunim.otherpart.SynthesizedImageView;

import java.util.List;

public class JoinGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChatStatusBean.Item> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Receives the item of the row whose button was pressed. It is called without a null check, so
     * the adapter must be built with a listener.
     */
    BtnLister mBtnLister;

    public JoinGroupAdapter(Context context,
                            List<ChatStatusBean.Item> list, BtnLister btnLister) {
        this.mContext = context;
        this.mBtnLister = btnLister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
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
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_join_group"), null);
        return new MyVm(view);
    }

    /**
     * Replaces the list reference and redraws all rows; null shows none.
     */
    public void setData(List<ChatStatusBean.Item> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the caller to react when a row's button is pressed.
     */
    public interface BtnLister {
        void itemClick(ChatStatusBean.Item bean);
    }

    public class MyVm extends RecyclerView.ViewHolder {
        private SynthesizedImageView head_img;
        private TextView game_name;
        private TextView num_txt;
        private TextView btn;

        public MyVm(@NonNull View itemView) {
            super(itemView);
            head_img = (SynthesizedImageView) MResourceUtils.getView(itemView, "head_img");
            btn = (TextView) MResourceUtils.getView(itemView, "btn");
            game_name = (TextView) MResourceUtils.getView(itemView, "game_name");
            num_txt = (TextView) MResourceUtils.getView(itemView, "num_txt");
            // The radius is set once per holder, since it does not depend on the bound item.
            head_img.setRadius(CommUtils.dip2px(mContext, 80));
        }

        public void setData(int position) {
            ChatStatusBean.Item bean = mList.get(position);
            if (bean != null) {
                // An empty URL skips the load and shows default_head at once. Otherwise Glide
                // shows default_head while loading and again if the load fails.
                if (!TextUtils.isEmpty(bean.getFaceUrl())) {
                    Glide.with(mContext).load(bean.getFaceUrl()).error(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .placeholder(MResourceUtils.getDrawableId(mContext, "default_head"))
                            .into(head_img);
                } else {
                    head_img.setImageResource(MResourceUtils.getDrawableId(mContext, "default_head"));
                }
                // A null name becomes an empty string, so a reused row never shows the old group's
                // name.
                game_name.setText(bean.getName() == null ? "" : bean.getName());

                // A fixed label followed by current and maximum members; counts of 3 and 50 show
                // the label then "3/50".
                num_txt.setText("群人数：" + bean.getMemberCount() + "/" + bean.getMaxMemberCount());
                // The listener captures this row's bean, so a press reports the item bound now,
                // even if the list is replaced later.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBtnLister.itemClick(bean);
                    }
                });
            } else {
                // A null item resets the avatar, both texts and the button.
                head_img.setImageResource(MResourceUtils.getDrawableId(mContext, "default_head"));
                num_txt.setText("");
                game_name.setText("");
                // Removing the listener keeps a press on a null row from reporting a stale item.
                btn.setOnClickListener(null);
            }

        }
    }
}
