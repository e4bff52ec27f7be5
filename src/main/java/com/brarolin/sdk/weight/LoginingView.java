/*
 * Shows a looping loading indicator of five dots from an inflated layout. One dot at a time is
 * scaled up while the dot before it scales back down, so the enlarged dot walks from the first
 * view to the fifth and wraps around. The five steps are AnimatorSets chained through their end
 * listeners. The loop starts when the view is attached to a window and stops, through the shared
 * mRunning flag, when it is detached.
 */
package com.brarolin.sdk.weight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brarolin.sdk.utils.MResourceUtils;
import com.brarolin.sdk.utils.recycleview.v7v4need.annotation.Nullable;

public class LoginingView extends FrameLayout {


    /**
     * Duration in milliseconds of each step; five steps make one full pass of 1000 ms.
     */
    private final int TIME = 200;
    /**
     * Peak scale of the enlarged dot on both axes; each animator moves between 1 and this value.
     */
    private final float SCALE = 1.5f;
    private View mView1;
    private View mView2;
    private View mView3;
    private View mView4;
    private View mView5;
    /** The five steps of the loop; it runs while the view is attached to a window. */
    private AnimatorSet[] mSets;
    /**
     * Read by every end listener before it starts the next step; set to true on attach and to
     * false on detach, before the sets are cancelled.
     */
    private boolean mRunning;


    public LoginingView(Context context) {
        super(context);
        initView(context);
    }

    public LoginingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LoginingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors: inflates layout_loading into this view, finds view_1 to
     * view_5 in it by resource name through MResourceUtils, and builds the five chained steps.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(MResourceUtils.getLayoutId(context, "layout_loading"), this, true);
        mView1 = MResourceUtils.getView(this, "view_1");
        mView2 = MResourceUtils.getView(this, "view_2");
        mView3 = MResourceUtils.getView(this, "view_3");
        mView4 = MResourceUtils.getView(this, "view_4");
        mView5 = MResourceUtils.getView(this, "view_5");
        // Animators come in groups of four, one group per step: the incoming dot's scaleX and
        // scaleY go from 1 to SCALE while the outgoing dot's go from SCALE back to 1.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mView1, "scaleX", 1, SCALE);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mView1, "scaleY", 1, SCALE);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mView5, "scaleX", SCALE, 1);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mView5, "scaleY", SCALE, 1);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(mView2, "scaleX", 1, SCALE);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(mView2, "scaleY", 1, SCALE);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(mView1, "scaleX", SCALE, 1);
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(mView1, "scaleY", SCALE, 1);

        ObjectAnimator animator9 = ObjectAnimator.ofFloat(mView3, "scaleX", 1, SCALE);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(mView3, "scaleY", 1, SCALE);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(mView2, "scaleX", SCALE, 1);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(mView2, "scaleY", SCALE, 1);

        ObjectAnimator animator13 = ObjectAnimator.ofFloat(mView4, "scaleX", 1, SCALE);
        ObjectAnimator animator14 = ObjectAnimator.ofFloat(mView4, "scaleY", 1, SCALE);
        ObjectAnimator animator15 = ObjectAnimator.ofFloat(mView3, "scaleX", SCALE, 1);
        ObjectAnimator animator16 = ObjectAnimator.ofFloat(mView3, "scaleY", SCALE, 1);

        ObjectAnimator animator17 = ObjectAnimator.ofFloat(mView5, "scaleX", 1, SCALE);
        ObjectAnimator animator18 = ObjectAnimator.ofFloat(mView5, "scaleY", 1, SCALE);
        ObjectAnimator animator19 = ObjectAnimator.ofFloat(mView4, "scaleX", SCALE, 1);
        ObjectAnimator animator20 = ObjectAnimator.ofFloat(mView4, "scaleY", SCALE, 1);

        // Each set enlarges one dot and shrinks the previous one; the sets chain into an endless loop
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(TIME);
        // Step one: the first dot grows while the fifth dot, enlarged by the last step, shrinks.
        set1.playTogether(animator1, animator2, animator3, animator4);
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(TIME);
        set2.playTogether(animator17, animator18, animator19, animator20);

        // set2 grows the fifth dot and shrinks the fourth; because its end restarts set1, it
        // closes the loop.
        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an AnimatorSet also calls onAnimationEnd, so mRunning is what stops
                // this loop.
                if (mRunning) set1.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // set3 grows the fourth dot and shrinks the third, then hands off to set2.
        AnimatorSet set3 = new AnimatorSet();
        set3.setDuration(TIME);
        set3.playTogether(animator13, animator14, animator15, animator16);
        set3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunning) set2.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // set4 grows the third dot and shrinks the second, then hands off to set3.
        AnimatorSet set4 = new AnimatorSet();
        set4.setDuration(TIME);
        set4.playTogether(animator9, animator10, animator11, animator12);
        set4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunning) set3.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // set5 grows the second dot and shrinks the first, then hands off to set4.
        AnimatorSet set5 = new AnimatorSet();
        set5.setDuration(TIME);
        set5.playTogether(animator5, animator6, animator7, animator8);
        set5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunning) set4.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Added last because its listener refers to set5, which has to be declared first. The full
        // play order is set1, set5, set4, set3, set2 and then set1 again, which moves the enlarged
        // dot from view 1 through view 5.
        set1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRunning) set5.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Stored in declaration order, not play order. Only index 0 (set1) is started directly,
        // and detach cancels every entry because any one of them may be the step that is running.
        mSets = new AnimatorSet[]{set1, set2, set3, set4, set5};
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag must be true before the first start; otherwise set1's end listener would not
        // start set5 and the loop would stop after one step.
        mRunning = true;
        mSets[0].start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before cancelling, because each cancel fires onAnimationEnd, which would
        // otherwise start the next set.
        mRunning = false;
        for (AnimatorSet set : mSets) {
            set.cancel();
        }
        super.onDetachedFromWindow();
    }
}
