/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with the radius
 * given to setRadius. setRadius triggers a redraw, and onDraw rebuilds the clip path each time so
 * it follows size changes.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角头像：按 setRadius 给的半径裁剪
 */
public class SynthesizedImageView extends ImageView {
    private final Path mPath = new Path();
    private int mRadius;

    public SynthesizedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero (the default) or less skips the clipping, so the corners stay square.
        if (mRadius > 0) {
            mPath.reset();
            mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadius, mRadius, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
