/*
 * Shows a picture through one matrix that can be pinched, dragged and auto-zoomed, keeping it
 * scaled so that it covers the crop frame shared with ClipImageBorderView. The first layout that
 * has a drawable sets the base scale and centres the picture. After that, every change is a
 * postScale or postTranslate on the matrix followed by checkBorder, which pulls the picture's
 * edges back over the frame. Touches reach the GestureDetector first; AutoScaleRunnable zooms in
 * steps and clears isAutoScale when it finishes. clip renders the view and cuts out the frame.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放、拖动的待裁剪图片: 图片始终盖满裁剪框(见 ClipImageBorderView.frame),
 * 双击在 initScale 与 SCALE_MID 之间切换(ClipZoomGestureListener), clip() 取出框内的图。
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

	static final float SCALE_MID = 2.0f;
	private static final float SCALE_MAX = 4.0f;

	float initScale = 1.0f;
	boolean isAutoScale;
	private boolean initialized;
	private int mHorizontalPadding;
	private boolean mMovieMode;
	private final Matrix mMatrix = new Matrix();
	private final GestureDetector mGestureDetector;
	private final ScaleGestureDetector mScaleDetector;
	private float lastX, lastY;
	private int lastPointerCount;

	public ClipZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		mGestureDetector = new GestureDetector(context, new ClipZoomGestureListener(this));
		mScaleDetector = new ScaleGestureDetector(context, this);
	}

	public void setHorizontalPadding(int padding) {
		mHorizontalPadding = padding;
	}

	public void setMovieMode(boolean movieMode) {
		mMovieMode = movieMode;
	}

	private Rect frame() {
		return ClipImageBorderView.frame(getWidth(), getHeight(), mHorizontalPadding, mMovieMode);
	}

	public final float getScale() {
		// Only the horizontal scale is read; every scale here is applied equally to both axes, so
		// this value stands for both.
		float[] values = new float[9];
		mMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** First layout: scale the picture to cover the frame and centre it. */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Drawable d = getDrawable();
		// Runs once, so later layouts keep the user's zoom; it waits until there is a drawable and
		// a measured width.
		if (initialized || d == null || getWidth() == 0) {
			return;
		}
		Rect f = frame();
		int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// The larger of the two ratios makes the picture cover the frame in both directions: a
		// 500x1000 picture in a 960x960 frame gives max(1.92, 0.96) = 1.92.
		initScale = Math.max(f.width() / (float) dw, f.height() / (float) dh);
		mMatrix.setScale(initScale, initScale);
		mMatrix.postTranslate((getWidth() - dw * initScale) / 2, (getHeight() - dh * initScale) / 2);
		setImageMatrix(mMatrix);
		initialized = true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float factor = detector.getScaleFactor();
		// Growth stops at SCALE_MAX and shrinking stops at initScale; the event is still reported
		// as handled.
		if (getDrawable() == null || (factor > 1 && scale >= SCALE_MAX) || (factor < 1 && scale <= initScale)) {
			return true;
		}
		// Clamps the factor so the new scale stays within [initScale, SCALE_MAX]; at scale 3.5, a
		// factor of 1.5 becomes 4/3.5 ≈ 1.14.
		factor = Math.max(initScale / scale, Math.min(SCALE_MAX / scale, factor));
		mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		checkBorder();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the gesture detector consumes an event, that event is neither scaled nor dragged.
		if (mGestureDetector.onTouchEvent(event)) {
			return true;
		}
		mScaleDetector.onTouchEvent(event);
		float x = 0, y = 0;
		int count = event.getPointerCount();
		// Dragging follows the average of all pointers, so two fingers pan by their midpoint.
		for (int i = 0; i < count; i++) {
			x += event.getX(i) / count;
			y += event.getY(i) / count;
		}
		// Adding or lifting a finger makes the midpoint jump; resetting lastX/lastY makes that
		// event's move delta zero instead.
		if (count != lastPointerCount) {
			lastPointerCount = count;
			lastX = x;
			lastY = y;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getDrawable() != null) {
			mMatrix.postTranslate(x - lastX, y - lastY);
			checkBorder();
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			lastPointerCount = 0;
		}
		lastX = x;
		lastY = y;
		return true;
	}

	/** Moves the picture back so that it covers the frame. */
	private void checkBorder() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(r);
		Rect f = frame();
		// A picture edge that has moved inside the frame is shifted back onto it, with left
		// checked before right and top before bottom.
		float dx = r.left > f.left ? f.left - r.left : r.right < f.right ? f.right - r.right : 0;
		float dy = r.top > f.top ? f.top - r.top : r.bottom < f.bottom ? f.bottom - r.bottom : 0;
		mMatrix.postTranslate(dx, dy);
		setImageMatrix(mMatrix);
	}

	/** The part of the picture inside the frame, as shown. */
	public Bitmap clip() {
		// Renders the whole view, including the picture under its current matrix, into a full-size
		// bitmap, then copies out the frame rectangle.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		Rect f = frame();
		return Bitmap.createBitmap(bitmap, f.left, f.top, f.width(), f.height());
	}

	/** Zooms step by step around (x, y) to targetScale, one step a frame. */
	class AutoScaleRunnable implements Runnable {
		private final float targetScale, x, y;
		private final float step;

		AutoScaleRunnable(float targetScale, float x, float y) {
			this.targetScale = targetScale;
			this.x = x;
			this.y = y;
			// Each step scales by 7% up or down, depending on which side of the target the current
			// scale is on.
			step = getScale() < targetScale ? 1.07f : 0.93f;
		}

		@Override
		public void run() {
			mMatrix.postScale(step, step, x, y);
			checkBorder();
			float scale = getScale();
			if ((step > 1 && scale < targetScale) || (step < 1 && scale > targetScale)) {
				// Reposts itself about every 16 ms until the scale reaches or passes the target.
				postDelayed(this, 16);
			} else {
				// The steps overshoot, so a last correction scales by target/current: overshooting
				// to 2.1 against a target of 2.0 applies 2.0/2.1.
				float last = targetScale / scale;
				mMatrix.postScale(last, last, x, y);
				checkBorder();
				isAutoScale = false;
			}
		}
	}
}
