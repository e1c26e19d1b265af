/*
 * Draws the crop overlay as a dark translucent mask around a frame, with a white outline on the
 * frame itself. The frame comes from a static helper that the zoomable image view also calls, so
 * both views agree on the crop area.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * 裁剪框: 框外半透明遮罩, 框线白色。普通模式为正方形, 视频(movie)模式为 16:9。
 */
public class ClipImageBorderView extends View {

	private int mHorizontalPadding;
	private boolean mMovieMode;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ClipImageBorderView(Context context) {
		super(context);
	}

	public void setHorizontalPadding(int padding) {
		mHorizontalPadding = padding;
	}

	public void setMovieMode(boolean movieMode) {
		mMovieMode = movieMode;
	}

	/** The crop frame inside a view of width x height, centred vertically. */
	static Rect frame(int width, int height, int padding, boolean movieMode) {
		// The frame spans the width minus padding on both sides. In movie mode its height is 9/16
		// of that width, so a width of 1080 with padding 60 gives 960x540; otherwise it gives
		// 960x960.
		int frameWidth = width - 2 * padding;
		int frameHeight = movieMode ? frameWidth * 9 / 16 : frameWidth;
		int top = (height - frameHeight) / 2;
		return new Rect(padding, top, padding + frameWidth, top + frameHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect f = frame(getWidth(), getHeight(), mHorizontalPadding, mMovieMode);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xAA000000);
		// The mask is drawn as four bands (above, below, left, right), so the inside of the frame
		// stays unpainted.
		canvas.drawRect(0, 0, getWidth(), f.top, mPaint);
		canvas.drawRect(0, f.bottom, getWidth(), getHeight(), mPaint);
		canvas.drawRect(0, f.top, f.left, f.bottom, mPaint);
		canvas.drawRect(f.right, f.top, getWidth(), f.bottom, mPaint);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(0xFFFFFFFF);
		mPaint.setStrokeWidth(2);
		canvas.drawRect(f, mPaint);
	}
}
