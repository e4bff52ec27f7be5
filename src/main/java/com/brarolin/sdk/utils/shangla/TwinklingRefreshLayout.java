/*
 * Turns vertical drags on a container into pull-to-refresh and pull-to-load-more by moving the
 * first child, the header and the footer with one shared offset. Touch events pass through
 * onInterceptTouchEvent and onTouchEvent into checkStartPull, which sets mPull once the drag
 * passes the touch slop at an edge of the content. Each move then calls applyOffset, and release
 * either starts refreshing or loading or animates back to zero. mState gates all of this:
 * startRefresh and startLoadMore move it away from IDLE, and only finishRefreshing or
 * finishLoadmore return it, so the listener must call the matching finish method. Without a
 * header, or without a footer, the drag in that direction never starts.
 */
package com.brarolin.sdk.utils.shangla;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.brarolin.sdk.utils.recycleview.widget.RecyclerView;
import com.brarolin.sdk.utils.shangla.Footer.LoadingView;
import com.brarolin.sdk.utils.shangla.header.SinaRefreshView;

/**
 * 下拉刷新 / 上拉加载更多的容器。布局里的第一个子视图是内容(通常是列表)。
 * 内容已在顶部时下拉, 拉过头部高度松手即刷新; 内容已在底部时上拉, 拉过底部高度松手即加载更多。
 * 开了自动加载时, 内容一滚到底就加载更多。刷新/加载期间不再响应新的下拉上拉, 直到 finishRefreshing / finishLoadmore。
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /**
     * IDLE accepts new pulls, while REFRESHING and LOADING block them until the matching finish
     * call.
     */
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private View mContent;
    private SinaRefreshView mHeader;
    private LoadingView mBottom;
    private RefreshListenerAdapter mListener;
    private boolean mEnableLoadmore = true;
    private boolean mAutoLoadMore;
    /**
     * Fixed at 60dp in pixels, e.g. 120px at density 2; it is both the offset needed to refresh
     * and half the largest allowed pull.
     */
    private final int mHeadHeight;
    /**
     * Fixed at 50dp in pixels, e.g. 100px at density 2; it is both the upward offset needed to
     * load more and half the largest upward pull.
     */
    private final int mBottomHeight;
    private final int mTouchSlop;
    private int mState = IDLE;
    /**
     * 内容当前下移(正)或上移(负)的距离
     */
    private float mOffset;
    /**
     * Set on ACTION_DOWN and set again when a pull starts, so the offset counts only the movement
     * after the slop was crossed.
     */
    private float mDownY;
    /**
     * 1 正在下拉, -1 正在上拉, 0 没有
     */
    private int mPull;
    /**
     * Cancelled before a new animation starts and when a new pull takes over, so a running settle
     * does not overwrite the offsets the finger sets.
     */
    private ValueAnimator mAnimator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = (int) (60 * density);
        mBottomHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The observer reports scroll changes from anywhere in the view tree, so the conditions
        // below filter for the content reaching its bottom.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // 内容滚离顶部后又到了底部
                if (mAutoLoadMore && mEnableLoadmore && mState == IDLE && mContent != null
                        && canScroll(mContent, -1) && !canScroll(mContent, 1)) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is the first child inflated from XML; the header and footer are added later and
        // come after it. If the layout is built in code, mContent stays null and content
        // translation and edge checks are skipped.
        mContent = getChildAt(0);
    }

    public void setHeaderView(SinaRefreshView header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        // Applying the current offset again positions the new view at once, so it does not sit at
        // its untranslated spot over the content.
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeadHeight, Gravity.TOP));
        applyOffset(mOffset);
    }

    public void setBottomView(LoadingView bottom) {
        if (mBottom != null) {
            removeView(mBottom);
        }
        mBottom = bottom;
        // Same placement rule as the header, mirrored below the content.
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBottomHeight, Gravity.BOTTOM));
        applyOffset(mOffset);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
    }

    /**
     * 展开头部并回调 onRefresh
     */
    public void startRefresh() {
        // A second call while refreshing or loading is ignored, so onRefresh fires once per cycle.
        if (mState != IDLE) {
            return;
        }
        mState = REFRESHING;
        // With no header, the content settles at 0 but the state still becomes REFRESHING.
        animateTo(mHeader == null ? 0 : mHeadHeight);
        if (mHeader != null) {
            mHeader.startAnim();
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        // Callers check that the layout is idle before getting here: the scroll listener checks
        // directly, and the pull-up path checks through checkStartPull.
        mState = LOADING;
        // A negative target moves the content up by the footer height to reveal the footer.
        animateTo(mBottom == null ? 0 : -mBottomHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (mState != REFRESHING) {
            return;
        }
        mState = IDLE;
        if (mHeader != null) {
            // The header shows its finished text while it slides back; onPullingDown resets it on
            // the next pull.
            mHeader.onFinish();
        }
        animateTo(0);
    }

    public void finishLoadmore() {
        if (mState != LOADING) {
            return;
        }
        mState = IDLE;
        animateTo(0);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the current offset continues a released drag smoothly; the duration is 250
        // ms whatever the distance.
        mAnimator = ValueAnimator.ofFloat(mOffset, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through applyOffset, which keeps mOffset in step for the later
                // release thresholds.
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * 内容随偏移移动, 头部紧贴内容上方, 底部紧贴内容下方(偏移为 0 时二者都在容器外, 看不见)
     */
    private void applyOffset(float offset) {
        // mOffset is what the release thresholds and the next animation's start point read.
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(offset - mHeadHeight);
            // Only a live pull-down updates the header text, because mPull is cleared before any
            // animation that follows a release.
            if (mPull == 1) {
                mHeader.onPullingDown(offset >= mHeadHeight);
            }
        }
        if (mBottom != null) {
            mBottom.setTranslationY(offset + mBottomHeight);
        }
    }

    /**
     * 视图或其内部(列表本身除外)能否往该方向滚: -1 向上(未到顶), 1 向下(未到底)
     */
    private static boolean canScroll(View view, int direction) {
        // Hidden views count as not scrollable, so they never block a pull.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Descends into children so that a scrollable view nested in a wrapper still blocks the
        // pull, but a RecyclerView is judged only by its own canScrollVertically.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 按下后竖直移动超过阈值: 内容到顶还往下拉, 或到底还往上拉, 就由本容器接管
     */
    private void checkStartPull(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        // Once a direction is chosen it holds for the rest of the gesture, and no pull starts
        // while refreshing or loading.
        if (mPull != 0 || mState != IDLE || mContent == null) {
            return;
        }
        // E.g. with a slop of 16px, a finger going from 100 to 120 gives dy 20, so a pull-down
        // starts if a header is set and the content cannot scroll up.
        if (dy > mTouchSlop && mHeader != null && !canScroll(mContent, -1)) {
            mPull = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && mBottom != null && !canScroll(mContent, 1)) {
            mPull = -1;
        }
        if (mPull != 0) {
            // Moving the reference point here makes the offset start from 0 instead of jumping by
            // the slop distance.
            mDownY = ev.getY();
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartPull(ev);
                break;
        }
        // Returning true takes the gesture from the content, and the later events go to
        // onTouchEvent.
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                // A DOWN reaches here when no child consumed it; claiming it while idle lets later
                // moves arrive, so a pull can start on empty areas too.
                return mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                checkStartPull(ev);
                // 阻尼: 手指移动距离的一半, 最多两倍头部/底部高度
                float dy = (ev.getY() - mDownY) / 2;
                if (mPull == 1) {
                    // E.g. a finger 300px below mDownY gives dy 150; with mHeadHeight 120 the cap
                    // is 240, so 150 is applied, and since it is at least 120 the header shows
                    // release-to-refresh.
                    applyOffset(Math.min(Math.max(dy, 0), 2 * mHeadHeight));
                } else if (mPull == -1) {
                    // Mirrors the pull-down: the upward offset is clamped between 0 and -2 ×
                    // mBottomHeight.
                    applyOffset(-Math.min(Math.max(-dy, 0), 2 * mBottomHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a cancelled pull past the threshold still triggers.
            case MotionEvent.ACTION_CANCEL:
                if (mPull == 1 && mOffset >= mHeadHeight) {
                    // Clearing mPull first stops applyOffset, during the expand animation, from
                    // calling onPullingDown and replacing the spinner set by startAnim.
                    mPull = 0;
                    startRefresh();
                } else if (mPull == -1 && -mOffset >= mBottomHeight) {
                    mPull = 0;
                    startLoadMore();
                } else if (mPull != 0) {
                    mPull = 0;
                    // A pull short of the threshold springs back without calling the listener.
                    animateTo(0);
                }
                return true;
        }
        return true;
    }
}
