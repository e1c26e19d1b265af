// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): an ImageView drawn as a circle with an inner and an outer border ring.
package org.kymjs.kjframe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
	private int borderThickness;
	private int borderOutsideColor;
	private int borderInsideColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBorderThickness(int borderThickness) {
		this.borderThickness = borderThickness;
		invalidate();
	}

	public void setBorderOutsideColor(int borderOutsideColor) {
		this.borderOutsideColor = borderOutsideColor;
		invalidate();
	}

	public void setBorderInsideColor(int borderInsideColor) {
		this.borderInsideColor = borderInsideColor;
		invalidate();
	}

	/** The picture is clipped to the inscribed circle; the rings, each borderThickness wide, lie on its edge. */
	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy), t = borderThickness;
		clip.reset();
		clip.addCircle(cx, cy, r, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (t <= 0) return;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(t);
		paint.setColor(borderOutsideColor);
		canvas.drawCircle(cx, cy, r - t / 2, paint);
		paint.setColor(borderInsideColor);
		canvas.drawCircle(cx, cy, r - t * 1.5f, paint);
	}
}
