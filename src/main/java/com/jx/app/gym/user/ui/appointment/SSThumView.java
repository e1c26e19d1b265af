/*
 * Paints a supplied bitmap at the view's top-left corner, unscaled, on each draw.
 */
package com.jx.app.gym.user.ui.appointment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SSThumView extends View {

	private Bitmap bitmap = null;
	private Paint paint = null;

	public SSThumView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setBitmap(Bitmap bmp) {
		// Does not request a redraw, so the new bitmap appears on the next draw pass.
		bitmap = bmp;

	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
	}

}
