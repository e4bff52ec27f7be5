/*
 * Keeps one process-wide MyHideView and moves it between FrameLayout containers, normally an
 * activity's content root found by getActivityRoot. attach records the activity and the container,
 * and moves the view if it already exists. show and hide build the view lazily with the recorded
 * activity and add it to the recorded container, then only switch its visibility. detach takes the
 * view out of the given container. remove later shows the SmallViewIm panel when
 * GlobalConfig.userLoginBean is set, then drops the view so the next show or hide builds a fresh
 * one.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.recycleview.v7v4need.view.ViewCompat;
import com.brarolin.sdk.weight.MyHideView;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗统一入口
 */
public class HideIm {

    private static volatile HideIm mInstance;
    MyHideView mHideView;
    /**
     * Weak so the singleton does not hold a finished activity's layout; each read goes through
     * getContainer, which returns null both when nothing is recorded and when the layout was
     * collected.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * Kept strongly and used only as the constructor argument when show or hide first builds the
     * view; null before any attach(Activity).
     */
    private Activity mActivity;

    private HideIm() {
    }


    public int[] getLocation() {
        if (mHideView != null) {
            return mHideView.getLocation();
        }
        return null;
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
     * 获取布局参数
     *
     * @return
     */
    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return params;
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

    public static HideIm getInstance() {
        if (mInstance == null) {
            synchronized (HideIm.class) {
                if (mInstance == null) {
                    mInstance = new HideIm();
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
    public HideIm attach(final Activity activity) {
        mActivity = activity;
        this.attach(getActivityRoot(activity));
        return this;
    }

    /**
     * 依赖某个容器
     *
     * @param container 依赖的容器布局
     * @return HideIm
     */
    public HideIm attach(FrameLayout container) {
        if (container == null || mHideView == null) {
            // No view yet: only the container is recorded so a later show or hide adds the view
            // there. A null container is stored as a reference to null, which getContainer reports
            // as no container.
            this.mContainer = new WeakReference<>(container);
            return this;
        }
        if (mHideView.getParent() == container) {
            return this;
        }
        // A view can have only one parent, so it leaves the previous activity's container before
        // being added to this one.
        if (mHideView.getParent() != null) {
            ViewGroup wm = (ViewGroup) mHideView.getParent();
            wm.removeView(mHideView);
        }
        this.mContainer = new WeakReference<>(container);
        container.addView(mHideView);
        return this;
    }

    /**
     * Activity 页面销毁时调用
     *
     * @param activity 当前的 activity
     * @return HideIm
     */
    public HideIm detach(final Activity activity) {
        this.detach(getActivityRoot(activity));
        return this;
    }

    /**
     * 容器销毁时调用
     *
     * @param container 容器
     * @return HideIm
     */
    public HideIm detach(FrameLayout container) {
        if (mHideView != null && container != null) {
            // Removed only while attached to a window; the record is cleared only if this is the
            // current container, so detaching an older activity after a newer attach keeps the
            // newer one.
            if (ViewCompat.isAttachedToWindow(mHideView)) {
                container.removeView(mHideView);
            }
        }
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }


    /**
     * 隐藏
     */
    public void hide() {
        if (mHideView != null) {
            mHideView.setVisibility(View.GONE);
            return;
        }
        // The check before the lock is the fast path; repeating it here stops two callers from
        // each building and adding a view.
        synchronized (this) {
            if (mHideView != null) {
                mHideView.setVisibility(View.GONE);
                return;
            }
            MyHideView view = new MyHideView(mActivity);
            view.setVisibility(View.GONE);
            mHideView = view;
            addViewToWindow(mHideView);
        }
    }

    /**
     * 移除当前View
     *
     * @return HideIm
     */
    public HideIm remove() {
        // Posted to the main looper, so remove returns at once; mHideView is cleared only when the
        // task runs, so a show or hide called before then still reuses the old view.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (GlobalConfig.userLoginBean != null) {
                    SmallViewIm.getInstance().show();
                }
                if (mHideView == null) {
                    return;
                }
                if (ViewCompat.isAttachedToWindow(mHideView) && getContainer() != null) {
                    getContainer().removeView(mHideView);
                }
                mHideView = null;
            }
        });
        return this;
    }

    /**
     * 设置是否高亮
     *
     * @param zhaoliang
     */
    public void setBright(boolean zhaoliang) {
        if (mHideView != null) {
            mHideView.setBright(zhaoliang);
        }
    }

    /**
     * 显示
     */
    public void show() {
        if (mHideView != null) {
            mHideView.setVisibility(View.VISIBLE);
            return;
        }
        synchronized (this) {
            if (mHideView != null) {
                mHideView.setVisibility(View.VISIBLE);
                return;
            }
            MyHideView view = new MyHideView(mActivity);
            view.setVisibility(View.VISIBLE);
            mHideView = view;
            addViewToWindow(mHideView);
        }
    }


}
