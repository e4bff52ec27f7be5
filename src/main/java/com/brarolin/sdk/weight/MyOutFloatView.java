/*
 * Hosts the SDK's floating panel: a page fragment in a container, an arrow tab that slides the
 * panel to the other side of the screen, and an optional customer-service strip whose layout comes
 * from CommUtils.getOutViewId. On construction or setData it first adjusts the shared
 * GlobalConfig.fragmentStack, then showFragment picks the page (a back step or a new page), swaps
 * it in through the Activity's FragmentManager and pushes it on the stack. initViewPosition sizes
 * and places everything once for the current orientation and stored side, lineAnimator slides the
 * panel and flips that side, and changeViewPosition re-places the arrow, strip and backgrounds to
 * match.
 */
package com.brarolin.sdk.weight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarolin.sdk.bean.BusBean;
import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.fragment.FirstFragment;
import com.brarolin.sdk.mvp.base.BaseFragment;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.PageOperaIm;
import com.brarolin.sdk.utils.floatview.SmallViewIm;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.NonNull;

import org.simple.eventbus.EventBus;

/*
 * 外层View
 * */
public class MyOutFloatView extends FrameLayout implements View.OnClickListener {
    private FrameLayout mContainer;     //fragment容器
    private RelativeLayout mAllRel;     //总的布局
    private LinearLayout mAllLin;       //除去箭头的布局
    private ImageView mArrowImg;        //箭头
    private FrameLayout mArrowFram;        //箭头
    private FrameLayout mKeFuLandFram;        //横屏客服
    private FrameLayout mKeFuPorFram;        //竖屏客服
    /**
     * Arrow width in dp; it is converted to pixels with CommUtils.dip2px before use as a margin or
     * as part of the panel width.
     */
    public static int mArrowMar = 25;     //箭头的宽度
    private LinearLayout mKeFuPorLin;        //竖屏客服内容
    private View mKeFuLandView;        //横屏客服内容

    /**
     * Set only in the portrait branch of initViewPosition and reused by changeViewPosition, so it
     * stays 0 if the view was built in landscape.
     */
    private int mArrowPorMargin;        //箭头的左右竖屏的左右外边距
    private int mArrowLandMargin;        //箭头的左右横屏的左右外边距
    /**
     * Equals the landscape panel width, so the strip starts right where the panel ends; it stays 0
     * when there is no strip.
     */
    private int mKeFuMargin;        //客服的横屏的左右外边距
    private LayoutInflater mInflater;
    /**
     * Current translationX of mAllLin: 0 when the panel is at its laid-out side, or the slide
     * offset after an odd number of arrow taps.
     */
    private int mInitPosition=0;//上一次的位置

    private boolean mIsBack;//是否是返回
    private PageType mFloatType;//要显示的布局
    /**
     * Fragment last shown by showFragment; it is hidden when another page is shown, and its type
     * decides whether tapping outside closes the panel.
     */
    private BaseFragment mOldFragment;   //当前显示的fragment
    private FloatBean mFloatBean;
    private FloatSerBean mFloatSerBean;
    private Activity mActivity;
    private Context mContext;

    /**
     * The context must be an Activity, because it is cast for fragment transactions. The order
     * matters: the stack is adjusted first, the views must be bound before initData, and initData
     * shows the first fragment.
     */
    public MyOutFloatView(@NonNull Context context, PageType floatType,boolean isBack, FloatBean floatBean, FloatSerBean floatSerBean,int stackType) {
        super(context);
        mFloatType=floatType;
        mIsBack=isBack;
        mFloatBean=floatBean;
        mFloatSerBean=floatSerBean;
        mContext = context;
        mActivity = (Activity) mContext;
        mInflater = LayoutInflater.from(mContext);
        managerRecordFragment(stackType);
        initView();
        initData();
    }

    /**
     * stackType 1 drops the top entry and 3 empties the stack; any other value, such as the 4 used
     * for the service page, leaves the stack unchanged. For example, with [A, B, C] type 1 leaves
     * [A, B] before showFragment pushes the new page.
     */
    private void managerRecordFragment(int stackType) {
        //处理栈管理
        if (stackType == 1) { //弹栈
            if (GlobalConfig.fragmentStack != null && GlobalConfig.fragmentStack.size() > 0) {
                GlobalConfig.fragmentStack.remove(GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1));
            }
        } else if (stackType == 3) { //清栈
            if (GlobalConfig.fragmentStack != null && GlobalConfig.fragmentStack.size() > 0) {
                GlobalConfig.fragmentStack.clear();
            }
        }
    }

    /**
     * Runs on construction and again from setData; each call may show a new fragment and push it
     * onto the shared stack.
     */
    private void initData() {
        //拦截容器的点击
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        showFragment();
    }

    private void initView() {
        // The layout and view IDs are looked up by name through MResourceUtils rather than through
        // generated R constants.
        LayoutInflater.from(mContext).inflate(MResourceUtils.getLayoutId(mContext, "activity_float"), this);
        mArrowImg = (ImageView) MResourceUtils.getView(this, "arrow_img");
        mArrowFram = (FrameLayout) MResourceUtils.getView(this, "arrow_fram");
        mContainer = (FrameLayout) MResourceUtils.getView(this, "fragment_container");
        mAllRel = (RelativeLayout) MResourceUtils.getView(this, "all_rel");
        mKeFuLandFram = (FrameLayout) MResourceUtils.getView(this, "kefu_land_fram");
        mKeFuPorFram = (FrameLayout) MResourceUtils.getView(this, "kefu_por_fram");
        mAllLin = (LinearLayout) MResourceUtils.getView(this, "lin_all");
        initViewPosition();

        mArrowImg.setOnClickListener(this);
        mKeFuPorFram.setOnClickListener(this);
        mKeFuLandFram.setOnClickListener(this);
    }

    /**
     * Chooses sizes, alignment rules, margins, backgrounds and arrow icon from the screen
     * orientation and the stored side value (1 or anything else). Because the panel's alignment
     * rule is set only here, later side changes move the panel with translationX, not with new
     * rules.
     */
    private void initViewPosition() {
        RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) mArrowFram.getLayoutParams();
        RelativeLayout.LayoutParams allLayoutParams = (RelativeLayout.LayoutParams) mAllLin.getLayoutParams();
        int leftOrRight = SharedPrefsStore.getInstance().getLeftOrRight();
        if (CommUtils.isScreenPortrait()) {
            mKeFuLandFram.setVisibility(GONE);
            // Portrait panel width is the screen width minus (25*2+32) dp, which leaves room for
            // an arrow with its margin on both sides; for example, a 1080 px screen where 82 dp is
            // 246 px gives 834 px.
            allLayoutParams.width = CommUtils.getScreenWith(ScreenOrientation.PORTRAIT) - CommUtils.dip2px(mContext, mArrowMar*2+32);
            // Panel and arrow share the same height, two thirds of the portrait screen height, so
            // the arrow tab runs along the whole panel edge.
            allLayoutParams.height = CommUtils.getScreenHeight(ScreenOrientation.PORTRAIT) * 2 / 3;
            arrowLayoutParams.height = CommUtils.getScreenHeight(ScreenOrientation.PORTRAIT) * 2 / 3;
            mArrowPorMargin = CommUtils.dip2px(mContext, mArrowMar);
            // A non-zero layout ID means this page type has a customer-service strip; in portrait
            // it sits above the container, so each gets a background with corners rounded on one
            // edge only.
            if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                mKeFuPorFram.removeAllViews();
                mKeFuPorLin = (LinearLayout) mInflater.inflate(CommUtils.getOutViewId(mContext,mFloatType), null);
                // Side 1 puts the panel at the left edge and the arrow at the right; any other
                // value mirrors this.
                if(leftOrRight==1){
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right_bottom"));
                    mKeFuPorLin.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }else {
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left_bottom"));
                    mKeFuPorLin.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
                mKeFuPorFram.addView(mKeFuPorLin);
                mKeFuPorFram.setVisibility(VISIBLE);
            } else {
                mKeFuPorFram.setVisibility(GONE);
                if(leftOrRight==1){
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right"));
                }else {
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left"));
                }
            }
            if (leftOrRight == 1) {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                allLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                allLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                allLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                allLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // In portrait, both arrow margins are set, so the arrow is inset from the edge it is
            // aligned to.
            arrowLayoutParams.setMargins(mArrowPorMargin, 0, mArrowPorMargin, 0);
        } else {
            mContainer.setBackgroundColor(SdkManager.getApplicationContext().getResources().getColor(MResourceUtils.getColorId(SdkManager.getApplicationContext(), "all_back_tran")));
            mKeFuPorFram.setVisibility(GONE);
            // Landscape panel width is two fifths of the screen width plus 30 dp, and the height
            // fills the parent; for example, a 2400 px wide screen gives 960 px plus 30 dp.
            allLayoutParams.width = CommUtils.getScreenWith(ScreenOrientation.LANDSCAPE) * 2 / 5 + CommUtils.dip2px(mContext, 30.0F);
            allLayoutParams.height = LayoutParams.MATCH_PARENT;
            arrowLayoutParams.height = LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams keFuLayoutParams = (RelativeLayout.LayoutParams) mKeFuLandFram.getLayoutParams();
            if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                mKeFuLandFram.removeAllViews();
                mKeFuLandView = mInflater.inflate(CommUtils.getOutViewId(mContext,mFloatType), null);
                LayoutParams keParam =new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                keParam.gravity = Gravity.CENTER_VERTICAL;
                mKeFuLandFram.addView(mKeFuLandView,keParam);
                mKeFuLandFram.setVisibility(VISIBLE);
                keFuLayoutParams.height = LayoutParams.MATCH_PARENT;
                mKeFuMargin = allLayoutParams.width;
                // With a strip, the arrow sits past the panel, a 40 dp strip allowance and one
                // arrow width; for example, a 960 px panel where 40 dp is 120 px and 25 dp is 75
                // px gives 1155 px.
                mArrowLandMargin = mKeFuMargin + CommUtils.dip2px(mContext, 40.0F) + CommUtils.dip2px(mContext, mArrowMar);
            } else {
                mKeFuLandFram.setVisibility(GONE);
                // Without a strip, the arrow is offset only by the panel width plus one arrow
                // width.
                mArrowLandMargin = allLayoutParams.width+CommUtils.dip2px(mContext, mArrowMar);
            }
            if (leftOrRight == 1) {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                allLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                allLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                    if(mKeFuLandView!=null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right"));
                    }
                    keFuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLayoutParams.setMargins(mKeFuMargin, 0, 0, 0);
                }
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.setMargins(mArrowLandMargin, 0, 0, 0);
            } else {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                allLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                allLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // For the non-1 side, these two lines are overridden just below when a strip
                // exists; without one, the strip is GONE and its rules have no visible effect.
                keFuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                keFuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                    if(mKeFuLandView!=null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left"));
                    }
                    keFuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLayoutParams.setMargins(0, 0, mKeFuMargin, 0);
                }
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.setMargins(0, 0, mArrowLandMargin, 0);
            }
            // The edited params are assigned back so the new rules and margins take effect; the
            // same is done for the panel and arrow below.
            mKeFuLandFram.setLayoutParams(keFuLayoutParams);
        }
        mAllLin.setLayoutParams(allLayoutParams);
        mArrowFram.setLayoutParams(arrowLayoutParams);
    }

    /**
     * Runs after a slide ends and the stored side has been flipped; it reuses the margins computed
     * by initViewPosition and changes only the arrow, the strip and the backgrounds, not mAllLin's
     * layout.
     */
    final void changeViewPosition(){
        int leftOrRight = SharedPrefsStore.getInstance().getLeftOrRight();
        RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) mArrowFram.getLayoutParams();
        if (CommUtils.isScreenPortrait()) {
            // mKeFuPorLin is non-null only if a portrait strip was inflated in initViewPosition,
            // so it stands in for the strip check here.
            if (mKeFuPorLin!= null) {
                if(leftOrRight==1){
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right_bottom"));
                    mKeFuPorLin.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }else {
                    mKeFuPorFram.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left_top"));
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left_bottom"));
                    mKeFuPorLin.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            } else {
                if(leftOrRight==1){
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_right"));
                }else {
                    mContainer.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_80_left"));
                }
            }
            if (leftOrRight == 1) {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Unlike the initial layout, only the margin on the aligned edge is set here.
                arrowLayoutParams.setMargins(0, 0, mArrowPorMargin, 0);
            } else {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.setMargins(mArrowPorMargin, 0, 0, 0);
            }
        } else {
            mContainer.setBackgroundColor(SdkManager.getApplicationContext().getResources().getColor(MResourceUtils.getColorId(SdkManager.getApplicationContext(), "all_back_tran")));
            RelativeLayout.LayoutParams keFuLayoutParams = (RelativeLayout.LayoutParams) mKeFuLandFram.getLayoutParams();
            if (leftOrRight == 1) {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_right"));
                if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_right"));
                    }
                    keFuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLayoutParams.setMargins(mKeFuMargin, 0, 0, 0);
                }
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.setMargins(mArrowLandMargin, 0, 0, 0);
            } else {
                mArrowImg.setImageResource(MResourceUtils.getDrawableId(mContext, "icon_arrow_left"));
                if (CommUtils.getOutViewId(mContext,mFloatType) != 0) {
                    if (mKeFuLandView != null) {
                        mKeFuLandView.setBackgroundResource(MResourceUtils.getDrawableId(mContext, "shap_0_left"));
                    }
                    keFuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    keFuLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    keFuLayoutParams.setMargins(0, 0, mKeFuMargin, 0);
                }
                arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                arrowLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                arrowLayoutParams.setMargins(0, 0, mArrowLandMargin, 0);
            }
        }
        // The strip's params are edited in place in landscape and are not assigned back here; only
        // the arrow's params are set again.
        mArrowFram.setLayoutParams(arrowLayoutParams);
    }

    /**
     * Toggles the panel between its laid-out position and the opposite edge. The shift is the
     * screen width minus the panel width; for example, 1080 - 834 = 246 px, positive (to the
     * right) for side 1 and negative for the other side. A second tap animates back to 0.
     */
    private void lineAnimator() {
        int leftOrRight = SharedPrefsStore.getInstance().getLeftOrRight();
        int allWith = mAllLin.getWidth();

        int newPosition=0;

        // Only a panel at rest (0) gets a new offset; otherwise newPosition stays 0, so the panel
        // returns home.
        if(mInitPosition==0) {
            if (leftOrRight == 1) {
                newPosition = CommUtils.getScreenWith(CommUtils.isScreenPortrait()?ScreenOrientation.PORTRAIT:ScreenOrientation.LANDSCAPE) - allWith;
            } else {
                newPosition = -(CommUtils.getScreenWith(CommUtils.isScreenPortrait()?ScreenOrientation.PORTRAIT:ScreenOrientation.LANDSCAPE) - allWith);
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(mAllLin, "translationX", mInitPosition,newPosition );
        // The new position is recorded before the animation runs, so the next tap reads the target
        // even if this slide has not finished.
        mInitPosition = newPosition;
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener flips the side value captured when the tap happened: 1 becomes 0,
                // and any other value becomes 1.
                int newLeftOrRight = 0;

                if (leftOrRight == 1) {
                    newLeftOrRight = 0;
                } else {
                    newLeftOrRight = 1;
                }
                SharedPrefsStore.getInstance().setLeftOrRight(newLeftOrRight);
                // Re-places the arrow and strip for the new side once the panel has stopped, then
                // notifies subscribers of the LEFT_OR_RIGHT tag.
                changeViewPosition();
                //发送总事件
                EventBus.getDefault().post(new BusBean(), GlobalConfig.LEFT_OR_RIGHT);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Six evenly spaced keyframes over 500 ms keep the arrow invisible until 300 ms, reach 0.5
        // at 400 ms and 1 at 500 ms, so it reappears only after the 250 ms slide has ended.
        ObjectAnimator arrowAni= ObjectAnimator.ofFloat(mArrowImg, "alpha", 0f, 0f, 0f, 0f, 0.5f, 1f);
        arrowAni.setDuration(500);
        ObjectAnimator keFuLandAni= ObjectAnimator.ofFloat(mKeFuLandFram, "alpha", 0f, 0f, 0f, 0f, 0.5f, 1f);
        keFuLandAni.setDuration(500);
        AnimatorSet allAni=new AnimatorSet();
        // The portrait strip fades in too only when it was inflated; the landscape strip is
        // animated in every case, even when it is GONE.
        if(mKeFuPorLin!=null) {
            ObjectAnimator keFuPorAni = ObjectAnimator.ofFloat(mKeFuPorLin, "alpha", 0f, 0f, 0f, 0f, 0.5f, 1f);
            keFuPorAni.setDuration(500);
            allAni.playTogether(animator,arrowAni,keFuLandAni,keFuPorAni);
        }else {
            allAni.playTogether(animator,arrowAni,keFuLandAni);
        }
        allAni.start();
    }

    @Override
    public void onClick(View v) {
        // The tap is handled only when CommUtils.isFastClick returns true; otherwise it is
        // ignored.
        if (!CommUtils.isFastClick()) {
            return;
        }
        if (v.getId() == mArrowImg.getId()) {
            lineAnimator();
        } else if (v.getId() == mKeFuPorFram.getId() || v.getId() == mKeFuLandFram.getId()) {
            // The strip opens the service page as a new page; stackType 4 leaves the existing
            // stack as it is.
            PageOperaIm.getInstance().showView(PageType.KEFU_PAGE, false, null, null, 4);
        }
    }

    /**
     * Reuses this view for another page: it updates the page data and the stack, then shows the
     * fragment again. initView is not called again, so the strip and sizes still come from the
     * page type given at construction.
     */
    public void setData(PageType type, boolean isBack, FloatBean myFloatBean, FloatSerBean floatSerBean,int stackType) {
        mFloatType = type;
        mIsBack = isBack;
        mFloatBean = myFloatBean;
        mFloatSerBean = floatSerBean;
        managerRecordFragment(stackType);
        initData();
    }

    public void showFragment() {
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment currentFragment;
        //存在回退
        if (mIsBack && GlobalConfig.fragmentStack.size() > 1) {
            currentFragment = GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 2);
            GlobalConfig.fragmentStack.remove(GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1));
            GlobalConfig.fragmentStack.remove(GlobalConfig.fragmentStack.get(GlobalConfig.fragmentStack.size() - 1));
            if (currentFragment instanceof FirstFragment) {
                ((FirstFragment) currentFragment).setFloatData(mFloatBean);
            }
        } else {
            // Otherwise a new page fragment is built from the type and data, and it is tagged with
            // its type for the outside-tap check below.
            currentFragment = CommUtils.getNeedFragment(mFloatType,mFloatBean,mFloatSerBean);
            currentFragment.setFloatType(mFloatType);
        }
        //如果正在运行的是这个就不做处理
        if (CommUtils.isRuningPage(currentFragment, mOldFragment)) {
            return;
        }
        // A fragment not yet added is added to the container; one already added, as after a back
        // step, is only shown again. In both cases the previous page is hidden, not removed.
        if (!currentFragment.isAdded()) {
            if (mOldFragment != null && mOldFragment.isAdded()) {
                transaction.hide(mOldFragment);
            }
            transaction.add(MResourceUtils.getViewId(mContext,"fragment_container"), currentFragment).commit();
        } else if (currentFragment.isAdded()) {
            if (mOldFragment != null && mOldFragment.isAdded()) {
                transaction.hide(mOldFragment).show(currentFragment).commit();
            } else {
                transaction.show(currentFragment).commit();
            }
        }
        mOldFragment = currentFragment;
        // Only page types that CommUtils.canReturn accepts get an outside-tap listener, which
        // removes the panel and shows the small floating view; for other types the listener is
        // cleared.
        mAllRel.setOnClickListener(CommUtils.canReturn(mOldFragment.getFloatType())? new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageOperaIm.getInstance().remove();
                SmallViewIm.getInstance().show();
            }
        }:null);
        //添加进管理
        GlobalConfig.fragmentStack.add(mOldFragment);
    }
}
