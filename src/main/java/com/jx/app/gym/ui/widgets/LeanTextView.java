/*
 * TextView that draws its text turned 45 degrees counterclockwise around a point one third of the
 * way across and down its measured size.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class LeanTextView extends TextView {

	public LeanTextView(Context context) {
		super(context);
	}

	public LeanTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LeanTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rotation is applied before super draws, so the text is drawn turned while the view's
		// bounds and touch area stay upright.
		canvas.rotate(-45,this.getMeasuredWidth()/3,this.getMeasuredHeight()/3);//使canvas对应旋转45度;
		super.onDraw(canvas);//完成剩余的操作;
	}
	

}
