package com.ds.jewelryonphoto;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale and rotate it. Finger positions are taken in the
 * parent's coordinates, so the view's own transform does not disturb them.
 */
public class MultiTouchListener implements View.OnTouchListener {

	private static final int NONE = 0, DRAG = 1, ZOOM = 2;

	private int mode = NONE;
	private float lastX, lastY, startDist, startAngle, startScale, startRotation;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Holds up to two fingers. With one finger the second pair stays zero, so dist and angle
		// mean something only once two fingers are down.
		float[] p = new float[4];
		for (int i = 0; i < Math.min(event.getPointerCount(), 2); i++) {
			p[2 * i] = event.getX(i);
			p[2 * i + 1] = event.getY(i);
		}
		// Maps view-local points through the view's matrix into parent coordinates. Without this,
		// drag steps would shrink and turn with the view's own scale and rotation.
		view.getMatrix().mapPoints(p);
		float dist = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
		float angle = (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			lastX = p[0];
			lastY = p[1];
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the second finger starts a zoom, so a third does not reset the start values.
			if (event.getPointerCount() == 2) {
				mode = ZOOM;
				startDist = dist;
				startAngle = angle;
				startScale = view.getScaleX();
				startRotation = view.getRotation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				view.setTranslationX(view.getTranslationX() + p[0] - lastX);
				view.setTranslationY(view.getTranslationY() + p[1] - lastY);
				lastX = p[0];
				lastY = p[1];
			} else if (mode == ZOOM && event.getPointerCount() >= 2 && startDist > 0) {
				// Scale is relative to the gesture start. For example, fingers twice as far apart
				// as at the start give twice the start scale.
				float scale = startScale * dist / startDist;
				view.setScaleX(scale);
				view.setScaleY(scale);
				view.setRotation(startRotation + angle - startAngle);
			}
			break;
		default:
			// A lifted finger ends the gesture until the next touch starts a new one.
			mode = NONE;
		}
		return true;
	}
}
