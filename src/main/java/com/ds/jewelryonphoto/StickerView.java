/*
 * Draws one bitmap through matrix, which holds all of its position, scale and rotation. On the
 * first draw or touch after the view has a size, place centres the bitmap. points maps the
 * bitmap's corners and centre into view coordinates, so the handles, the hit test and the resize
 * pivot all follow the current matrix. OperationListener receives delete taps and a request to
 * come to the top on every grab. It also gets an edit request when a grab starts on a sticker that
 * is not in edit.
 */
package com.ds.jewelryonphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A jewellery sticker drawn through a matrix. In edit it shows a frame with a delete corner
 * (top left) and a resize/rotate corner (bottom right). Touches outside its image are not
 * consumed, so stacked stickers and the photo below still get them.
 */
public class StickerView extends View {

	/**
	 * The sticker neither removes itself nor changes its own inEdit, so the listener decides both.
	 */
	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerView stickerView);

		void onTop(StickerView stickerView);
	}

	private static final int NONE = 0, DRAG = 1, RESIZE = 2;

	Bitmap mBitmap;
	Matrix matrix = new Matrix();
	boolean inEdit;
	private boolean placed;
	private int mode = NONE;
	private float lastX, lastY, lastDist, lastAngle;
	/**
	 * Handle radius in pixels: 14 density-independent pixels, so 28 px on a density-2 screen. near
	 * accepts taps within 1.5 times this radius.
	 */
	private final float radius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OperationListener listener;

	public StickerView(Context context) {
		super(context);
		radius = 14 * getResources().getDisplayMetrics().density;
		paint.setStrokeWidth(radius / 5);
	}

	public void setImageResource(int resId) {
		mBitmap = BitmapFactory.decodeResource(getResources(), resId);
		// place will run setTranslate again, which resets the matrix and drops any earlier scale
		// and rotation.
		placed = false;
		invalidate();
	}

	public void setInEdit(boolean isInEdit) {
		inEdit = isInEdit;
		invalidate();
	}

	public void setOperationListener(OperationListener operationListener) {
		listener = operationListener;
	}

	// Starts the sticker in the middle of the view once the view has a size.
	private void place() {
		// getWidth is 0 before layout, so centring waits until then. Example: a 200x100 bitmap in
		// a 1000x800 view starts at 400, 350.
		if (!placed && getWidth() > 0) {
			matrix.setTranslate((getWidth() - mBitmap.getWidth()) / 2f,
					(getHeight() - mBitmap.getHeight()) / 2f);
			placed = true;
		}
	}

	// Corners top-left, top-right, bottom-right, bottom-left, then the centre, in view coordinates.
	private float[] points() {
		float w = mBitmap.getWidth(), h = mBitmap.getHeight();
		float[] p = { 0, 0, w, 0, w, h, 0, h, w / 2, h / 2 };
		matrix.mapPoints(p);
		return p;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null) {
			return;
		}
		place();
		canvas.drawBitmap(mBitmap, matrix, null);
		if (inEdit) {
			float[] p = points();
			paint.setColor(Color.WHITE);
			for (int i = 0; i < 8; i += 2) {
				// (i + 2) % 8 wraps the last edge from bottom-left back to top-left.
				canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
			}
			paint.setColor(Color.RED);
			canvas.drawCircle(p[0], p[1], radius, paint);
			paint.setColor(Color.BLUE);
			canvas.drawCircle(p[4], p[5], radius, paint);
		}
	}

	private boolean near(float px, float py, float x, float y) {
		return Math.hypot(x - px, y - py) <= radius * 1.5f;
	}

	/**
	 * Maps the touch back into bitmap coordinates with the inverse matrix, so the test stays exact
	 * after a rotation; points on the edges count as inside.
	 */
	private boolean inside(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] q = { x, y };
		inverse.mapPoints(q);
		return q[0] >= 0 && q[1] >= 0 && q[0] <= mBitmap.getWidth() && q[1] <= mBitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mBitmap == null) {
			return false;
		}
		place();
		float x = event.getX(), y = event.getY();
		float[] p = points();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The delete corner is checked before the resize corner and the body. A tap there
			// consumes the touch, calls onDeleteClick and never starts a drag.
			if (inEdit && near(p[0], p[1], x, y)) {
				mode = NONE;
				if (listener != null) {
					listener.onDeleteClick();
				}
				return true;
			}
			if (inEdit && near(p[4], p[5], x, y)) {
				mode = RESIZE;
				// Distance and angle are measured from the centre p[8], p[9], so a resize scales
				// and turns the sticker about its centre.
				lastDist = (float) Math.hypot(x - p[8], y - p[9]);
				lastAngle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
			} else if (inside(x, y)) {
				mode = DRAG;
			} else {
				// Returning false from ACTION_DOWN means the rest of this gesture is not delivered
				// here, so it can reach the views below.
				return false;
			}
			lastX = x;
			lastY = y;
			if (listener != null) {
				listener.onTop(this);
				if (!inEdit) {
					listener.onEdit(this);
				}
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Moves by the finger's change since the last event, in view coordinates.
				matrix.postTranslate(x - lastX, y - lastY);
			} else if (mode == RESIZE) {
				float dist = (float) Math.hypot(x - p[8], y - p[9]);
				float angle = (float) Math.toDegrees(Math.atan2(y - p[9], x - p[8]));
				// Example: the finger moves from 50 to 75 px from the centre, so the matrix scales
				// by 1.5 about the centre. A zero distance skips scaling rather than divide by it.
				if (lastDist > 0 && dist > 0) {
					matrix.postScale(dist / lastDist, dist / lastDist, p[8], p[9]);
				}
				// Rotates by the change in angle since the last move. The last values are then
				// updated, so each move adds only its own step.
				matrix.postRotate(angle - lastAngle, p[8], p[9]);
				lastDist = dist;
				lastAngle = angle;
			}
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			return true;
		}
		return true;
	}
}
