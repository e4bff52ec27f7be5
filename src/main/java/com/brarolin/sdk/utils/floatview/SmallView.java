/*
 * Draggable floating ball inside a parent layout: a press records the start point, each move
 * follows the finger and checks whether it overlaps the hide target from HideIm, and release snaps
 * the ball to the nearest parent edge through MoveAnimator. A release within 150 ms of the press
 * counts as a click and opens the first page. A release over the hide target hides the ball
 * through SmallViewIm, then either shows HideFloatDialog or sets GlobalConfig.shakeEnabled. The
 * edge and clamp math depend on mScreenWidth and mScreenHeight, which updateSize refreshes from
 * the parent on each press and after a configuration change.
 */
package com.brarolin.sdk.utils.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarolin.sdk.dialog.HideFloatDialog;
import com.brarolin.sdk.utils.CommUtils;
import com.brarolin.sdk.utils.Edge;
import com.brarolin.sdk.utils.GlobalConfig;
import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.PageType;
import com.brarolin.sdk.utils.SdkManager;
import com.brarolin.sdk.utils.SharedPrefsStore;
import com.brarolin.sdk.utils.floatview.utils.SystemUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.LayoutRes;

/**
 * The floating view, it can be dragged freely,
 * snaps to the nearest edge and handles touch events.
 *
 */
public class SmallView extends FrameLayout {

    /**
     * The maximum time in milliseconds between touch down and up
     * for which the touch counts as a click.
     */
    private static final int                TOUCH_TIME_THRESHOLD = 150;
    /**
     * Gap in pixels between the ball and the edge it snaps to, 10 dp converted once with the
     * application context when the class loads.
     */
    public static final  int                MARGIN_EDGE          = CommUtils.dip2px((SdkManager.getApplicationContext()), 10);
    protected            MoveAnimator       mMoveAnimator;
    /**
     * Horizontal travel range, the parent width minus this view's width, so an x of mScreenWidth
     * puts the ball's right side on the parent's right edge; it stays zero until updateSize runs.
     */
    protected            int                mScreenWidth;
    private              int                mScreenHeight;
    private              int                mStatusBarHeight;
    /**
     * Press state captured by changeOriginalTouchParams; each move is placed relative to this
     * press, not to the previous move.
     */
    private              long               mLastTouchDownTime;
    private              float              mOriginalX;
    private              float              mOriginalY;
    private              float              mOriginalRawX;
    private              float              mOriginalRawY;
    private              TextView           mGiftTxt;
    private              HideFloatDialog    mHideFloatDialog;
    /**
     * True only while the latest move left the ball over the hide target; it is read and cleared
     * on release.
     */
    private boolean mHidePosition = false;


    public SmallView(Context context) {
        this(context, MResourceUtils.getLayoutId(context, "layout_float_img"));
    }

    /**
     * Runs the three-argument constructor first, so init runs before the layout is inflated into
     * this view; mGiftTxt is null if the layout has no gift_txt view.
     */
    public SmallView(Context context, @LayoutRes int layoutId) {
        this(context, null, 0);
        inflate(context, layoutId, this);
        mGiftTxt = findViewById(MResourceUtils.getViewId(getContext(), "gift_txt"));
    }

    public SmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    private void init() {
        mMoveAnimator = new MoveAnimator();
        mStatusBarHeight = SystemUtils.getStatusBarHeight(getContext());

        setClickable(true);
    }

    /**
     * 移动view
     * @param deltaX 偏移量x
     * @param deltaY 偏移量y
     */
    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    /**
     * Acts on the ball held by SmallViewIm, not necessarily on this instance: the new-gift badge
     * is hidden, then the first page is shown.
     */
    protected void dealClickEvent() {
        SmallView floatingView = SmallViewIm.getInstance().getView();
        if (floatingView != null) {
            //小球被点击了，要隐藏新礼包标志
            if (floatingView.getGiftTxt() != null) {
                floatingView.getGiftTxt().setVisibility(GONE);
            }
            PageOperaIm.getInstance().showView(PageType.FIRST_PAGE, false, null, null, 3);
        }
    }

    public TextView getGiftTxt() {
        return mGiftTxt;
    }

    /**
     * Picks the closest wall, and the horizontal distance wins only when strictly smaller. Example
     * with mScreenWidth 1000 and mScreenHeight 2000 at x 100, y 900: the distances are 100 and
     * 900, so the result is LEFT because 100 is below the midpoint 500.
     */
    protected Edge nearestEdge() {
        final int midX = mScreenWidth / 2;
        final int midY = mScreenHeight / 2;
        final float nearestXWall = getX() > midX ? mScreenWidth - getX() : getX();
        final float nearestYWall = getY() > midY ? mScreenHeight - getY() : getY();
        return nearestXWall < nearestYWall ? getX() < midX ? Edge.LEFT : Edge.RIGHT : getY() < midY ? Edge.TOP : Edge.BOTTOM;
    }

    /**
     * Only the elapsed time decides a click, not the distance moved, so a drag released within 150
     * ms still counts as a click.
     */
    protected boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    public void moveToEdge() {
        moveToEdge(nearestEdge());
    }

    /**
     * Side edges fix x at the margin and clamp y into the parent, while top and bottom fix y and
     * clamp x. Example: RIGHT with mScreenWidth 1000 and MARGIN_EDGE 30 targets x 970, and a y of
     * -20 becomes 0.
     */
    public void moveToEdge(Edge moveEdge) {
        float moveDistance;
        if (moveEdge == Edge.LEFT || moveEdge == Edge.RIGHT) {
            moveDistance = moveEdge == Edge.LEFT ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
            mMoveAnimator.start(moveDistance, Math.min(Math.max(0, getY()), mScreenHeight - getHeight()));
        } else {
            moveDistance = moveEdge == Edge.TOP ? MARGIN_EDGE : mScreenHeight - getHeight() - MARGIN_EDGE;
            mMoveAnimator.start(Math.min(Math.max(0, getX()), mScreenWidth - getWidth()), moveDistance);
        }
    }

    /**
     * 横竖屏切换时，重新获取屏幕尺寸，计算小球最终位置
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The work is posted to the parent, so the sizes are read on a later pass of the main loop
        // and not inside this callback; a detached view skips the snap.
        if (getParent() != null) {
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateSize();
                    moveToEdge(nearestEdge());
                }
            });
        }
    }

    /**
     * 拦截小球拖动事件
     * 开始拖动时，展示删除按钮
     * 结束拖动时，吸附到边缘，并处理点击或隐藏小球
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any leftover hide state and stops a running snap, so the animation does
                // not fight the finger.
                mHidePosition = false;
                changeOriginalTouchParams(event);
                updateSize();
                mMoveAnimator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                HideIm.getInstance().show();
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                // Snapping starts before the click and hide checks; the animation's last frame
                // hides HideIm's target.
                moveToEdge();
                HideIm.getInstance().setBright(false);
                if (isOnClickEvent()) {
                    dealClickEvent();
                }
                if (mHidePosition) {
                    mHidePosition = false;
                    SmallViewIm.getInstance().hide();

                    // With the stored preference off, the notice dialog is shown; with it on, only
                    // GlobalConfig.shakeEnabled is set.
                    if (!SharedPrefsStore.getInstance().isHideOrShow()) {
                        showNoticeDialog();
                    } else {
                        GlobalConfig.shakeEnabled = true;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A drag taken away mid-gesture is neither a click nor a hide: the ball only
                // goes back to an edge, whose snap then dismisses the hide target.
                mHidePosition = false;
                moveToEdge();
                HideIm.getInstance().setBright(false);
                break;
        }
        return true;
    }

    /**
     * With no parent, both sizes keep their last values.
     */
    protected void updateSize() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            mScreenWidth = parent.getWidth() - getWidth();
            mScreenHeight = parent.getHeight();
        }
    }

    /**
     * 拖动小球的坐标改变
     * @param event
     */
    private void updateViewPosition(MotionEvent event) {
        // Cleared first, so only the position of the latest move decides the hide state.
        mHidePosition = false;
        // x follows the finger without clamping, while y is kept between the status bar height and
        // the parent bottom minus this view's height.
        float moveX = mOriginalX + event.getRawX() - mOriginalRawX;
        setX(moveX);

        float moveY = mOriginalY + event.getRawY() - mOriginalRawY;
        moveY = moveY < mStatusBarHeight ? mStatusBarHeight : moveY;
        moveY = moveY > mScreenHeight - getHeight() ? mScreenHeight - getHeight() : moveY;
        setY(moveY);

        // The target and the ball are both treated as 60 dp squares and tested for rectangle
        // overlap; a location with any coordinate at or below zero skips the test. Example with 60
        // dp as 180 px and the target at 500, 1500: a ball at 400, 1400 overlaps, since 400 < 680,
        // 580 > 500, 1580 > 1500 and 1400 < 1680.
        int[] location = HideIm.getInstance().getLocation();
        if (location != null && location.length == 2 && location[0] > 0 && location[1] > 0) {
            int l = location[0];
            int r = location[0] + CommUtils.dip2px(getContext(), 60);
            int t = location[1];
            int b = location[1] + CommUtils.dip2px(getContext(), 60);
            if (moveX < r && moveX + CommUtils.dip2px(getContext(), 60) > l &&
                    moveY + CommUtils.dip2px(getContext(), 60) > t && moveY < b) {
                mHidePosition = true;
                HideIm.getInstance().setBright(true);
                return;
            }
        }
        HideIm.getInstance().setBright(false);
    }

    /**
     * The dialog is created once and reused. It is added only when it is not already added and the
     * activity from SmallViewIm is alive, and commitAllowingStateLoss lets the add go through even
     * after that activity saved its state.
     */
    private void showNoticeDialog() {
        if (mHideFloatDialog == null) {
            mHideFloatDialog = new HideFloatDialog();
        }
        if (!mHideFloatDialog.isAdded()) {
            Activity activity = SmallViewIm.getInstance().getTheActivity();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.getFragmentManager().beginTransaction().add(mHideFloatDialog, "HideFloatDialog").commitAllowingStateLoss();
            }
        }
    }

    /**
     * Snap animation that reposts itself on a main-thread Handler, one frame per message, until
     * 100 ms have passed since start.
     */
    protected class MoveAnimator implements Runnable {

        private Handler handler = new Handler(Looper.getMainLooper());
        private float   destinationX;
        private float   destinationY;
        private long    startingTime;

        private void stop() {
            handler.removeCallbacks(this);
        }

        /**
         * 吸附动画的一帧
         */
        @Override
        public void run() {
            // With no attached root the frame ends without reposting, which stops the animation.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Each frame moves the ball by the share progress of the remaining distance, so the
            // frame at progress 1 lands exactly on the target. Example: 50 ms in, with x at 0 and
            // the target at 100, progress is 0.5 and x becomes 50.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 100f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX, deltaY);

            if (progress < 1) {
                handler.post(this);
            } else {
                HideIm.getInstance().hide();
            }
        }

        /**
         * A new start replaces the target and restarts the 100 ms clock.
         */
        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

    }


}
