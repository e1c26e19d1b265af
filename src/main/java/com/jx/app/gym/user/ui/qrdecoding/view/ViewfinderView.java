/*
 * Draws the scanner overlay around the CameraManager framing rect: a translucent mask outside the
 * square, a green border, and a laser line that steps down and wraps back to the top. It redraws
 * only the square, about every 30 ms, and draws nothing before CameraManager.init has run.
 */
package com.jx.app.gym.user.ui.qrdecoding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jx.app.gym.user.ui.qrdecoding.camera.CameraManager;

/**
 * 扫码框: 框外遮罩、框线和上下移动的扫描线。
 */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int laserY;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CameraManager manager = CameraManager.getInstance();
		if (manager == null) {
			return;
		}
		Rect f = manager.getFramingRect();
		int width = getWidth(), height = getHeight();
		paint.setColor(0x60000000);
		// The four mask rectangles cover the areas above, left of, right of and below the square
		// without overlapping, so the mask has even opacity.
		canvas.drawRect(0, 0, width, f.top, paint);
		canvas.drawRect(0, f.top, f.left, f.bottom, paint);
		canvas.drawRect(f.right, f.top, width, f.bottom, paint);
		canvas.drawRect(0, f.bottom, width, height, paint);
		paint.setColor(0xFF00CC66);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawRect(f, paint);
		paint.setStyle(Paint.Style.FILL);
		// The line moves 6 px per frame and jumps back to the top once it passes bottom − 4. For
		// example, with top 636 and bottom 1284 it goes 636, 642, … 1278, 1284, then back to 636.
		laserY = laserY < f.top || laserY > f.bottom - 4 ? f.top : laserY + 6;
		canvas.drawRect(f.left + 8, laserY, f.right - 8, laserY + 3, paint);
		postInvalidateDelayed(30, f.left, f.top, f.right, f.bottom);
	}
}
