/*
 * Draws a radar: three concentric rings and, while searching, a sweep gradient that turns 3 more
 * degrees each frame. setSearching starts or stops this. onDraw schedules its own next frame about
 * 16 ms later only while searching, so turning searching off ends the loop.
 */
package com.jx.app.gym.user.ui.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 雷达扫描: 同心圆上一道旋转的扫描光, 搜索时每帧转 3 度。
 */
public class SearchDevicesView extends FrameLayout {

	private boolean searching;
	private float degrees;
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SearchDevicesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setColor(0x66FFFFFF);
	}

	public void setSearching(boolean searching) {
		this.searching = searching;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The rings sit at one, two and three thirds of half the shorter side. For example, a
		// 300×400 view gives radii 50, 100 and 150.
		float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
		for (int i = 1; i <= 3; i++) {
			canvas.drawCircle(cx, cy, radius * i / 3, circlePaint);
		}
		if (searching) {
			sweepPaint.setShader(new SweepGradient(cx, cy, 0x00FFFFFF, 0x88FFFFFF));
			canvas.save();
			canvas.rotate(degrees, cx, cy);
			canvas.drawCircle(cx, cy, radius, sweepPaint);
			canvas.restore();
			degrees = (degrees + 3) % 360;
			postInvalidateDelayed(16);
		}
	}
}
