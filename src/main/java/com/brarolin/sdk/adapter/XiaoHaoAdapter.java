/*
 * Lists XiaoHaoBean.Item entries, one row each, showing a nickname, a colored sub-account label
 * and a default-marker image. Each bind attaches two click listeners that forward to the BtnLister
 * given at construction: a row tap passes the item itself, and a tap on the default frame passes
 * the bound position. setData replaces the list and rebinds everything, and a null list yields
 * zero rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class XiaoHaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<XiaoHaoBean.Item> mList;
    Context mContext;
    /**
     * Receives both row callbacks; it is called directly, so it must be non-null before any row is
     * tapped.
     */
    BtnLister mBtnLister;
    public XiaoHaoAdapter(Context context,List<XiaoHaoBean.Item> list,BtnLister lister){
        this.mContext = context;
        mBtnLister = lister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) just clears the view.
        if(mList == null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyVm)holder).setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params from the root of "item_xiaohao" are not
        // applied against the RecyclerView.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_xiaohao"), null);
        return new MyVm(view);
    }

    public class MyVm extends RecyclerView.ViewHolder{
        private TextView mNameTxt,mXiaoHaoTxt;
        private RelativeLayout mAllRel;
        private FrameLayout mDefaultFram;
        private ImageView mDefaultImg;
        public MyVm(@NonNull View itemView) {
            super(itemView);
            mNameTxt = (TextView)MResourceUtils.getView( itemView,"name");
            mXiaoHaoTxt = (TextView) MResourceUtils.getView(itemView,"xiaohao");
            mAllRel = (RelativeLayout) MResourceUtils.getView(itemView,"all_rel");
            mDefaultFram = (FrameLayout) MResourceUtils.getView(itemView,"fram_default");
            mDefaultImg = (ImageView) MResourceUtils.getView(itemView,"default_img");
        }
        /**
         * Fills the row and re-registers both listeners on every bind, so the callbacks always
         * match the currently bound item and position.
         */
        public void setData(int position){
            XiaoHaoBean.Item item = mList.get(position);
            if (item != null){
                mNameTxt.setText(item.getNickname()==null?"":item.getNickname());
                // A null show_username produces an empty label with no spans; otherwise the name
                // is wrapped in a fixed five-character prefix and a closing parenthesis.
                String str = item.getShow_username() == null ? "" : ("(子账号：" + item.getShow_username() + ")");
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_theme"));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_theme"));
                // Colors the five-character prefix and the last character, e.g. show_username
                // "abc" gives a 9-character string with spans 0-5 and 8-9; the guard avoids
                // spanning an empty string.
                if (str.length() > 0) {
                    spannableString.setSpan(colorSpan,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan1,str.length()-1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mXiaoHaoTxt.setText(spannableString);
                // The marker follows isDefaultSelect() and is hidden in both other branches, so
                // recycled rows never keep a stale marker.
                if(item.isDefaultSelect()){
                    mDefaultImg.setVisibility(View.VISIBLE);
                }else {
                    mDefaultImg.setVisibility(View.GONE);
                }
            }else{
                mNameTxt.setText("");
                mXiaoHaoTxt.setText("");
                mDefaultImg.setVisibility(View.GONE);
            }
            mAllRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the captured item, which is null when the list slot was null.
                    mBtnLister.itemClick(item);
                }
            });
            mDefaultFram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the item.
                    mBtnLister.defaultClick(position);
                }
            });
        }
    }

    public void setData(List<XiaoHaoBean.Item> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    public  interface BtnLister{
        void defaultClick(int position);

        void itemClick(XiaoHaoBean.Item item);

    }
}
