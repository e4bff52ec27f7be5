/*
 * Spins a view one full turn about its vertical centre line over one second, slowing toward the
 * end.
 */
package com.brarolin.sdk.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	Camera camera;
	int    centerX;
	int    centerY;

	public FlipAnimation() {
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final Matrix matrix = t.getMatrix();

		camera.save();
		// At interpolatedTime 0.5 the view has turned 180 degrees. Save and restore stop each
		// frame's rotation from adding to the previous one.
		camera.rotateY(360 * interpolatedTime);
		camera.getMatrix(matrix);
		// Shifting the centre to the origin before the camera matrix and back after it makes the
		// turn pivot on the centre instead of the left edge.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
		camera.restore();
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Runs as the animation starts, so it replaces any duration or interpolator set earlier.
		centerX = width / 2;
		centerY = height / 2;
		setDuration(1000);
		setInterpolator(new DecelerateInterpolator());
	}
}
