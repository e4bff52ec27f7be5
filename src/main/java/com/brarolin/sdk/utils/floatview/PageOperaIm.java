/*
 * Keeps one process-wide MyOutFloatView panel on an activity's content FrameLayout and fills it
 * with page data. attach records the activity and, weakly, its container, and moves an existing
 * panel there. showView hides the SmallViewIm panel when it has a view. It then either passes new
 * data to the existing panel through setData, or builds a panel with the recorded activity and
 * adds it to the container. remove clears the panel field at once and posts its removal to the
 * main thread, where the SmallViewIm panel is shown again when GlobalConfig.userLoginBean is set.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarolin.sdk.bean.FloatBean;
import com.brarolin.sdk.bean.FloatSerBean;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.recycleview.v7v4need.view.ViewCompat;
import com.brarolin.sdk.weight.MyOutFloatView;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗统一入口
 */
public class PageOperaIm implements IFloatingView {

    private static volatile PageOperaIm mInstance;
    MyOutFloatView mMyOutFloatView;
    private WeakReference<FrameLayout> mContainer;
    /**
     * Set by attach(Activity) and given to MyOutFloatView when showView builds a panel; null
     * before the first such attach.
     */
    private Activity mActivity;

    private PageOperaIm() {
    }


    /**
     * 添加到windows中
     *
     * @param view
     */
    private void addViewToWindow(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    /**
     * 获取依赖的容器
     *
     * @return 依赖的容器
     */
    final FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        }
        return mContainer.get();
    }

    /**
     * 获取Activity的根布局
     *
     * @param activity
     * @return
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

    public static PageOperaIm getInstance() {
        if (mInstance == null) {
            synchronized (PageOperaIm.class) {
                if (mInstance == null) {
                    mInstance = new PageOperaIm();
                }
            }
        }
        return mInstance;
    }

    /**
     * 依赖Activity的生命周期
     *
     * @param activity curr activity
     * @return 依赖的页面
     */
    @Override
    public PageOperaIm attach(final Activity activity) {
        mActivity = activity;
        this.attach(getActivityRoot(activity));
        return this;
    }

    /**
     * 依赖某个容器
     *
     * @param container 依赖的容器布局
     * @return PageOperaIm
     */
    public PageOperaIm attach(FrameLayout container) {
        // Before any panel exists only the container is recorded, so the next showView adds the
        // panel there.
        if (container == null || mMyOutFloatView == null) {
            this.mContainer = new WeakReference<>(container);
            return this;
        }
        if (mMyOutFloatView.getParent() == container) {
            return this;
        }
        if (mMyOutFloatView.getParent() != null) {
            ViewGroup wm = (ViewGroup) mMyOutFloatView.getParent();
            wm.removeView(mMyOutFloatView);
        }
        this.mContainer = new WeakReference<>(container);
        container.addView(mMyOutFloatView);
        return this;
    }

    /**
     * Activity 页面销毁时调用
     *
     * @param activity 当前的 activity
     * @return PageOperaIm
     */
    @Override
    public PageOperaIm detach(final Activity activity) {
        this.detach(getActivityRoot(activity));
        return this;
    }

    /**
     * 容器销毁时调用
     *
     * @param container 容器
     * @return PageOperaIm
     */
    public PageOperaIm detach(FrameLayout container) {
        if (mMyOutFloatView != null && container != null) {
            if (ViewCompat.isAttachedToWindow(mMyOutFloatView)) {
                container.removeView(mMyOutFloatView);
            }
        }
        // Clears the record only for the current container, so detaching an old activity after a
        // newer attach keeps the newer one.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }


    /**
     * remove returns before the panel leaves the screen; the posted task works on the captured
     * panel and shows SmallViewIm even when there was none.
     */
    @Override
    public PageOperaIm remove() {
        // Dropped at once, so a showView before the posted removal runs builds a new panel.
        final MyOutFloatView view = mMyOutFloatView;
        mMyOutFloatView = null;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (GlobalConfig.userLoginBean != null) {
                    SmallViewIm.getInstance().show();
                }
                if (view == null) {
                    return;
                }
                // From its own parent: by now another activity may have attached its container.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });
        return this;
    }

    /**
     * 显示divView
     *
     * @param pageType
     * @param isBack
     * @param floatBean
     * @param floatSerBean
     * @param stackType
     */
    @Override
    public PageOperaIm showView(PageType pageType, boolean isBack, FloatBean floatBean, FloatSerBean floatSerBean, int stackType) {
        // Locked on this so two callers cannot both build and add a panel.
        synchronized (this) {
            if(SmallViewIm.getInstance().getView()!=null){
                SmallViewIm.getInstance().hide();
            }
            // Existing panel: its data is replaced in place, no view is added, and it stays in
            // whatever container holds it.
            if (mMyOutFloatView != null) {
                mMyOutFloatView.setData(pageType, isBack, floatBean, floatSerBean, stackType);

                return this;
            }
            // If no container is recorded or it was collected, addViewToWindow skips the add and
            // the panel stays off screen until attach(FrameLayout) adds it.
            mMyOutFloatView = new MyOutFloatView(mActivity, pageType, isBack, floatBean, floatSerBean, stackType);
            addViewToWindow(mMyOutFloatView);
            return this;
        }
    }
}
