/*
 * Minimal vertical list: the adapter creates and binds one ViewHolder per item and every holder's
 * view stays a child. onMeasure asks the layout manager to measure the children and store their
 * positions, onLayout places them, and scrolling moves the view's own scroll offset over that
 * content. Adapter.notifyDataSetChanged calls onDataChanged on each list using the adapter. Touch
 * handling decides on a drag in the intercept step, scrolls in onTouchEvent, flings with an
 * OverScroller, and computeScroll advances both flings and smooth scrolls. Without a layout
 * manager the content height is 0 and nothing is placed.
 */
package com.brarolin.sdk.utils.recycleview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 简易列表: 由 Adapter 为每一项创建并绑定 ViewHolder, 交给 LayoutManager 按顺序排放, 整个内容按偏移量竖直滚动。
 * 本项目的列表都很短, 所以每一项都一直挂着自己的视图; 数据变化时类型不变的项直接重新绑定。
 */
public class RecyclerView extends ViewGroup {
    private Adapter mAdapter;
    private LayoutManager mLayout;
    /**
     * 与子视图一一对应, 下标即位置
     */
    final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private boolean mDragging;
    /**
     * True only while a smoothScrollToPosition animation runs; cleared when it ends, on touch down
     * and by scrollToPosition.
     */
    boolean mSmoothScrolling;
    /**
     * Total item height from the last measure, without padding.
     */
    private int mContentHeight;
    /**
     * 布局完成前要求滚到的位置, -1 为没有
     */
    private int mPendingPosition = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        // The back reference lets the manager read the children and the scroll state.
        layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * 换数据源: 旧的项全部移除, 按新数据重新创建并回到顶部
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Detaching means the old adapter's notifyDataSetChanged no longer reaches this list.
            mAdapter.mRecyclerViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        // Resetting the offset first means the new items start at the top.
        scrollTo(0, 0);
        onDataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /**
     * 按当前数据同步各项: 已有且类型相同的项重新绑定, 类型变了的换新, 多出的移除, 然后重排重绘
     */
    @SuppressWarnings("unchecked")
    void onDataChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            // Example: old types [0,1,0] and new types [0,0]: item 0 is rebound, item 1 is
            // replaced at the same index, and the loop below removes the third holder.
            if (holder != null && holder.mItemViewType != type) {
                removeView(mHolders.remove(i).itemView);
                holder = null;
            }
            if (holder == null) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            // Every item is rebound on every change, new holders included.
            mAdapter.onBindViewHolder(holder, i);
        }
        while (mHolders.size() > count) {
            // Removing at index count each time drops the trailing holders until the sizes match.
            removeView(mHolders.remove(count).itemView);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The layout manager gets the width inside the horizontal padding.
        mContentHeight = mLayout == null ? 0 : mLayout.measureItems(width - getPaddingLeft() - getPaddingRight());
        // resolveSize lets an exact parent height win and caps an at-most height, so scrolling
        // only happens when the view ends up shorter than the content.
        setMeasuredDimension(width, resolveSize(mContentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.mLeft;
            int top = getPaddingTop() + lp.mTop;
            // Children sit at fixed content positions; the scroll offset shifts only where they
            // are drawn.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // 有待滚的位置就滚过去, 否则在内容变短时把偏移收回范围内
        boolean pending = mPendingPosition >= 0 && mPendingPosition < mHolders.size();
        // Positions are now current, so a deferred target can be applied, and an offset past a
        // shorter content is pulled back.
        scrollTo(0, clampScroll(pending ? itemTop(mPendingPosition) : getScrollY()));
        mPendingPosition = -1;
    }

    private int clampScroll(int y) {
        // Example: content 1500 and view height 1000 with no padding give a maximum of 500, so 800
        // becomes 500 and -20 becomes 0. Content shorter than the view gives a negative maximum,
        // and the offset stays 0.
        int max = computeVerticalScrollRange() - getHeight();
        return Math.max(0, Math.min(y, max));
    }

    /**
     * 让该位置的项顶到列表上沿(到底时停在底部); 还没布局时等布局完成再滚
     */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        // Before the first layout, or after a data change, item positions are stale, so the jump
        // waits for onLayout.
        if (isLayoutRequested()) {
            mPendingPosition = position;
            return;
        }
        mScroller.abortAnimation();
        mSmoothScrolling = false;
        scrollTo(0, clampScroll(itemTop(position)));
    }

    /**
     * 以动画滚到该位置的项, 滚动期间 LayoutManager.isSmoothScrolling() 为 true
     */
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        if (isLayoutRequested()) {
            // While positions are stale the call falls back to a deferred jump without animation.
            scrollToPosition(position);
            return;
        }
        int y = getScrollY();
        // Animates from the current offset by the distance to the clamped target, with the
        // scroller's default duration.
        mScroller.startScroll(0, y, 0, clampScroll(itemTop(position)) - y);
        mSmoothScrolling = true;
        postInvalidateOnAnimation();
    }

    private int itemTop(int position) {
        View view = mHolders.get(position).itemView;
        // The item's row top in content coordinates. Example: row top 300, top margin 10 and top
        // padding 20 give getTop 330 and a result of 300.
        return view.getTop() - ((LayoutParams) view.getLayoutParams()).topMargin - getPaddingTop();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing for both flings and smooth scrolls; posting another frame keeps the
        // animation going until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, clampScroll(mScroller.getCurrY()));
            postInvalidateOnAnimation();
        } else {
            mSmoothScrolling = false;
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        // Includes padding, which matches clampScroll and the built-in canScrollVertically check.
        return mContentHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Listeners receive the change in offset from every scrollTo that actually moves the view.
        for (int i = 0; i < mScrollListeners.size(); i++) {
            mScrollListeners.get(i).onScrolled(this, l - oldl, t - oldt);
        }
    }

    /**
     * 竖直拖动超过触摸阈值且还能往那个方向滚时, 从子项手里接过触摸
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                // 惯性滚动中按下: 停住并直接接管
                mDragging = !mScroller.isFinished();
                mScroller.abortAnimation();
                mSmoothScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void checkStartDrag(MotionEvent ev) {
        float dy = mLastY - ev.getY();
        // A finger moving up gives a positive dy, which asks whether the content can scroll down.
        if (!mDragging && Math.abs(dy) > mTouchSlop && canScrollVertically(dy > 0 ? 1 : -1)) {
            mDragging = true;
            // Restarting from here keeps the first scroll step from jumping by the slop distance.
            mLastY = ev.getY();
            if (getParent() != null) {
                // Keeps ancestor scroll containers from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker per gesture, created on the first event and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                int dy = (int) (mLastY - ev.getY());
                if (mDragging && dy != 0) {
                    scrollTo(0, clampScroll(getScrollY() + dy));
                    // Subtracting only the whole pixels scrolled keeps the fraction. Example: last
                    // 100.0 and now 97.6 scroll by 2 and leave last at 98.0.
                    mLastY -= dy;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    // Negated so an upward swipe, whose y velocity is negative, scrolls the
                    // content down.
                    int velocity = (int) -mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        // Vertical range 0 to the largest legal offset, which clampScroll returns
                        // for the maximum int.
                        mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, clampScroll(Integer.MAX_VALUE));
                        postInvalidateOnAnimation();
                    }
                }
                // 继续收尾
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Consuming every event, including down, keeps move and up events coming here when no
        // child took the gesture.
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // 不带父布局填充出来的项: 横向占满, 高度随内容
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params fail this check and are converted through generateLayoutParams, so the
        // casts in onLayout and measureItems hold.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        /**
         * LayoutManager 算出的位置, 相对内容区左上角(含外边距)
         */
        int mLeft;
        int mTop;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Margins are copied only from margin params; plain params give zero margins.
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Lists currently showing this adapter, maintained by setAdapter.
         */
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * With the default single type, existing holders are never replaced, only rebound.
         */
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * 让用到本 Adapter 的列表按当前数据重新绑定并重绘
         */
        public final void notifyDataSetChanged() {
            for (int i = 0; i < mRecyclerViews.size(); i++) {
                mRecyclerViews.get(i).onDataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /**
         * Set once when onDataChanged creates the holder and compared there to decide reuse.
         */
        int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * 负责测量各项并算出各项位置
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /**
         * 以给定内容宽度测量所有项并记下位置, 返回内容总高
         */
        abstract int measureItems(int width);

        public boolean isSmoothScrolling() {
            // False for a manager not attached to a list.
            return mRecyclerView != null && mRecyclerView.mSmoothScrolling;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                // Does nothing until the manager is attached to a list.
                mRecyclerView.scrollToPosition(position);
            }
        }

        public View findViewByPosition(int position) {
            // Every item keeps a view, so any position in range returns one, even when it is
            // scrolled out of sight.
            if (mRecyclerView == null || position < 0 || position >= mRecyclerView.mHolders.size()) {
                return null;
            }
            return mRecyclerView.mHolders.get(position).itemView;
        }
    }

    public abstract static class OnScrollListener {
        /**
         * 内容滚动后回调, dx/dy 为这次滚动的距离
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
