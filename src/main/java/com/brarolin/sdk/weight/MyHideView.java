/*
 * Inflates layout_my_hide into a frame that holds an icon, a text label and a ring-shaped
 * container. Callers can switch all three between the theme color and white. getLocation reports
 * where the container sits on screen.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;

public class MyHideView extends FrameLayout {
    private Context mContext;
    private ImageView mChaImg;
    private FrameLayout mChaFram;
    private TextView mChaTxt;

    public MyHideView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The two-argument inflate attaches the layout to this view, so the findViewById calls
        // below search it.
        LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "layout_my_hide"), this);
        mChaImg = findViewById(MResourceUtils.getViewId(getContext(), "img_cha"));
        mChaFram = findViewById(MResourceUtils.getViewId(getContext(),"cha_fram"));
        mChaTxt = findViewById(MResourceUtils.getViewId(getContext(),"cha_txt"));
    }

    /**
     * Fills a new two-element array with the container's screen position in pixels: x at index 0,
     * y at index 1.
     */
    public int[] getLocation(){
        int[] location = new int[2];
        mChaFram.getLocationOnScreen(location);
        return  location;
    }

    /**
     * Builds a fresh oval background on every call, filled with all_back_tran and outlined by a 1
     * dp stroke. When isBright is true, the icon tint, text color and stroke all use color_theme;
     * otherwise all three use color_white.
     */
    public void setBright(boolean isBright){
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(MResourceUtils.getColor(mContext,"all_back_tran"));
        if (isBright){
            mChaImg.setColorFilter(MResourceUtils.getColor(mContext,"color_theme"));
            mChaTxt.setTextColor(MResourceUtils.getColor(mContext,"color_theme"));
            gd.setStroke(CommUtils.dip2px(mContext,1), MResourceUtils.getColor(mContext,"color_theme"));
        }else {
            mChaImg.setColorFilter(MResourceUtils.getColor(mContext,"color_white"));
            mChaTxt.setTextColor(MResourceUtils.getColor(mContext,"color_white"));
            gd.setStroke(CommUtils.dip2px(mContext,1), MResourceUtils.getColor(mContext,"color_white"));
        }
        mChaFram.setBackground(gd);
    }
}
