/*
 * Single shared holder of the floating SmallView. It remembers one container weakly, usually an
 * activity's content FrameLayout, and moves the ball between containers on attach and detach. show
 * and hide create the ball lazily in that container with fixed top-left layout params, and remove
 * drops the ball on the main thread so the next show builds a new one. SmallView calls back into
 * it to hide itself, to find the activity for its dialog and to reach the ball on click.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.LayoutRes;
import com.brarolin.sdk.utils.recycleview.v7v4need.view.ViewCompat;

import java.lang.ref.WeakReference;

public class SmallViewIm implements ISmallFloatingView {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SmallViewIm mInstance;
    /**
     * getContainer yields null when none was set or once the weak reference is cleared.
     */
    private WeakReference<FrameLayout> mContainer;
    @LayoutRes
    private int                             mLayoutId = MResourceUtils.getLayoutId(SdkManager.getApplicationContext(), "layout_float_img");
    /**
     * Built once in the field initializer: wrap content at the top left, with margins of 15 dp
     * left and 30 dp top, shared by every ball created.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();
    private Activity mActivity;
    SmallView mFloatingBall;        // 小球

    private SmallViewIm() {
    }

    /**
     * 将view添加至容器
     * @param view
     */
    private void addViewToWindow(View view) {
        // Without a container, a new ball is kept but never added to any view.
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    /**
     * Any exception, such as the content view not being a FrameLayout, is printed and gives null,
     * which attach and detach then treat as no container.
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    final FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    public static SmallViewIm getInstance() {
        if (mInstance == null) {
            synchronized (SmallViewIm.class) {
                if (mInstance == null) {
                    mInstance = new SmallViewIm();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取浮窗布局参数
     * @return 参数
     */
    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.setMargins(CommUtils.dip2px(SdkManager.getApplicationContext(), 15), CommUtils.dip2px(SdkManager.getApplicationContext(), 30), 0, 0);
        return layoutParams;
    }

    @Override
    public SmallViewIm attach(Activity activity) {
        // The activity is held strongly and is later used to build the ball and to host the hide
        // dialog.
        mActivity = activity;
        return attach(getActivityRoot(activity));
    }

    @Override
    public SmallViewIm attach(FrameLayout container) {
        // Re-attaching to the current parent does nothing; otherwise the ball leaves its old
        // parent first, because a view can have only one parent. With no ball yet, or a null
        // container, only the container is remembered, and a null one clears it.
        if (container != null && mFloatingBall != null) {
            if (mFloatingBall.getParent() == container) {
                return this;
            }
            if (mFloatingBall.getParent() != null) {
                ((ViewGroup) mFloatingBall.getParent()).removeView(mFloatingBall);
            }

            this.mContainer = new WeakReference<>(container);
            container.addView(mFloatingBall);
        } else {
            this.mContainer = new WeakReference<>(container);
        }
        return this;
    }

    @Override
    public SmallViewIm detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    @Override
    public SmallViewIm detach(FrameLayout container) {
        if (mFloatingBall != null && container != null && ViewCompat.isAttachedToWindow(mFloatingBall)) {
            container.removeView(mFloatingBall);
        }
        // The container is forgotten only when it is the remembered one, so detaching a different
        // container leaves it in place.
        if (getContainer() == container){
            mContainer = null;
        }
        return this;
    }

    public Activity getTheActivity() {
        return mActivity;
    }

    /**
     * 获取小球view
     * @return
     */
    @Override
    public SmallView getView() {
        return mFloatingBall;
    }

    /**
     * 隐藏小球
     */
    @Override
    public void hide() {
        // hide also creates the ball, gone, when none exists; the recheck under the lock keeps two
        // callers from creating two balls.
        if (mFloatingBall != null) {
            mFloatingBall.setVisibility(View.GONE);
        } else {
            synchronized (this) {
                if (mFloatingBall != null) {
                    mFloatingBall.setVisibility(View.GONE);
                    return;
                }
                SmallView floatingView = new SmallView(mActivity, mLayoutId);
                floatingView.setVisibility(View.GONE);
                mFloatingBall = floatingView;
                floatingView.setLayoutParams(mLayoutParams);
                addViewToWindow(floatingView);
            }

        }
    }

    /**
     * 移除小球
     */
    @Override
    public SmallViewIm remove() {
        // Runs on the main thread and returns before the removal happens. Dropping the ball makes
        // the next show() build a new one, in the container that stays attached.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mFloatingBall != null) {
                    FrameLayout container = getContainer();
                    detach(container);
                    // detach cleared mContainer because the container matched, so it is restored
                    // here.
                    mContainer = new WeakReference<>(container);
                    mFloatingBall = null;
                }
            }
        });

        return this;
    }

    /**
     * 展示小球
     */
    @Override
    public void show() {
        // Any shown hide target is dismissed before the ball reappears.
        HideIm.getInstance().hide();

        // Cleared on every show; SmallView or HideFloatDialog sets it when the ball is hidden.
        GlobalConfig.shakeEnabled = false;
        if (mFloatingBall != null) {
            mFloatingBall.setVisibility(View.VISIBLE);
        } else {
            synchronized (this) {
                if (mFloatingBall != null) {
                    mFloatingBall.setVisibility(View.VISIBLE);
                    return;
                }
                SmallView floatingView = new SmallView(mActivity, mLayoutId);
                floatingView.setVisibility(View.VISIBLE);
                mFloatingBall = floatingView;
                floatingView.setLayoutParams(mLayoutParams);
                addViewToWindow(floatingView);
            }

        }
    }

    /**
     * 提示有新礼包
     */
    @Override
    public void showNewGift() {
        //展示新礼包标志
        // With no ball yet, it is created hidden, so the badge shows when the ball is shown.
        if (mFloatingBall == null) {
            hide();
        }
        if (mFloatingBall != null) {
            TextView giftTxt = mFloatingBall.getGiftTxt();
            if (giftTxt != null) {
                giftTxt.setVisibility(View.VISIBLE);
            }
        }
    }
}
