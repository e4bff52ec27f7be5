/*
 * Lists XiaoHaoBean.Item entries and marks the one currently in use by comparing ids with
 * GlobalConfig.selectedItem. The matched row hides its switch button, shows a now-logged-in label
 * and a highlighted background, and shows the default badge only when GlobalConfig.userLoginBean
 * reports ismIsDefault(). Every other row shows the switch button, whose tap sends the bound
 * position to BtnLister.switchClick. setData replaces the list and rebinds all rows, and a null
 * list gives zero rows.
 */
package com.brarolin.sdk.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarolin.sdk.bean.XiaoHaoBean;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;
import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;

import java.util.List;

public class XiaoHaoManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<XiaoHaoBean.Item> mList;
    private Context mContext;
    BtnLister mBtnLister;

    public XiaoHaoManagerAdapter(Context context,List<XiaoHaoBean.Item> list,BtnLister lister){
        this.mContext = context;
        mBtnLister = lister;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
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
        // Inflated from "item_xiaohao_1" without a parent, so root layout params are not resolved
        // against the list.
        View view = mInflater.inflate(MResourceUtils.getLayoutId(mContext, "item_xiaohao_1"), null);
        return new MyVm(view);
    }
    public class MyVm extends RecyclerView.ViewHolder{
        private TextView mNameTxt,mXiaoHaoTxt,mSwitchTxt,mNowLoginTxt;
        private RelativeLayout mAllRel;
        private ImageView mDefaultImg;
        public MyVm(@NonNull View itemView) {
            super(itemView);
            mSwitchTxt = (TextView) MResourceUtils.getView(itemView,"switch_txt");
            mNameTxt = (TextView)MResourceUtils.getView( itemView,"name");
            mXiaoHaoTxt = (TextView) MResourceUtils.getView(itemView,"xiaohao");
            mNowLoginTxt = (TextView) MResourceUtils.getView(itemView,"now_login_txt");
            mAllRel = (RelativeLayout) MResourceUtils.getView(itemView,"all_rel");
            mDefaultImg = (ImageView) MResourceUtils.getView(itemView,"default_img");

        }
        /**
         * Reads shared GlobalConfig state on each bind, so a change to the selected account only
         * shows after the adapter is notified again.
         */
        public void setData(int position){
            XiaoHaoBean.Item item = mList.get(position);
            if (item != null){
                // A row counts as the current account only when both ids are non-null and equal; a
                // null id on either side never matches.
                if(GlobalConfig.selectedItem != null && item.getId() != null && GlobalConfig.selectedItem.getId() != null && item.getId().equals(GlobalConfig.selectedItem.getId())){
                    // The default badge appears on the current row only when the login bean exists
                    // and ismIsDefault() is true.
                    if (GlobalConfig.userLoginBean!= null && GlobalConfig.userLoginBean.ismIsDefault()){
                        mDefaultImg.setVisibility(View.VISIBLE);
                    }else{
                        mDefaultImg.setVisibility(View.GONE);
                    }
                    mSwitchTxt.setVisibility(View.GONE);
                    mNowLoginTxt.setVisibility(View.VISIBLE);
                    // Background, switch, label and badge are set in every branch, so a recycled
                    // row never keeps the highlight of the row it last showed.
                    mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_gradient_1"));
                }else {
                    mSwitchTxt.setVisibility(View.VISIBLE);
                    mNowLoginTxt.setVisibility(View.GONE);
                    mDefaultImg.setVisibility(View.GONE);
                    mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_b3_8"));
                }
                mNameTxt.setText(item.getNickname()==null?"":item.getNickname());
                // Same label as the other list: a five-character prefix plus a closing
                // parenthesis, both colored, e.g. "abc" colors indices 0-5 and 8-9 of a
                // 9-character string.
                String str = item.getShow_username() == null ? "" : ("(子账号：" + item.getShow_username() + ")");
                SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_theme"));
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(MResourceUtils.getColor(mContext,"color_theme"));
                if (str.length() > 0) {
                    spannableString.setSpan(colorSpan,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan1,str.length()-1,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mXiaoHaoTxt.setText(spannableString);

            }else{
                // A null entry hides every control and uses the plain background.
                mSwitchTxt.setVisibility(View.GONE);
                mDefaultImg.setVisibility(View.GONE);
                mNameTxt.setText("");
                mXiaoHaoTxt.setText("");
                mNowLoginTxt.setVisibility(View.GONE);
                mAllRel.setBackgroundResource(MResourceUtils.getDrawableId(mContext,"shap_b3_8"));
            }
            // Attached even when the switch is hidden; it forwards the position captured during
            // this bind.
            mSwitchTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBtnLister.switchClick(position);
                }
            });
        }
    }

    public void setData(List<XiaoHaoBean.Item> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * switchClick receives the position of the row whose switch button was tapped.
     */
    public  interface BtnLister{
        void switchClick(int position);
    }
}
