/*
 * Rounded image with a dark mask while pressed. onDraw clips to a rounded rectangle of the current
 * size with the radius from setRadius, then draws the image and then the mask.
 * drawableStateChanged redraws on each change of pressed state.
 */
package com.brarolin.sdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片, 按下(含所在列表项被按下)时盖一层半透明黑色遮罩
 */
public class ShadeImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        if (isPressed()) {
            // Alpha 0x33 is 51 of 255, about 20 percent black. The mask is drawn inside the clip,
            // so it keeps the rounded corners.
            canvas.drawColor(0x33000000);
        }
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
