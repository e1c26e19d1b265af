package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量条: setProgress(百分比 0..100) 点亮相应格数。
 */
public class VolumnView extends View {

	private static final int BARS = 8;
	private float progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public VolumnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgress(float progress) {
		this.progress = Math.max(0, Math.min(100, progress)) / 100f;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = getHeight() / (float) BARS;
		int lit = Math.round(progress * BARS);
		for (int i = 0; i < BARS; i++) {
			paint.setColor(i < lit ? 0xFFFFFFFF : 0x55FFFFFF);
			float bottom = getHeight() - i * cell;
			float width = getWidth() * (i + 2) / (BARS + 1f);
			canvas.drawRect(0, bottom - cell * 0.7f, width, bottom, paint);
		}
	}
}
