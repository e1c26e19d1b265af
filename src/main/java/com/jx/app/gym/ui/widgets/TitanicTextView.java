/*
 * Draws its text either normally or filled with a repeating wave image, depending on the sinking
 * flag. onSizeChanged builds the wave shader for the current height and calls the setup callback
 * on the first usable size only. setMaskX and setMaskY move the wave and request a redraw, and
 * onDraw shifts the shader by those values before TextView draws the text.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 加载提示文字: 下沉(sinking)时文字被一道水波填充, 水波位置由 maskX/maskY 属性动画驱动
 * (见 anim.LoadingAnimator)。
 */
public class TitanicTextView extends TextView {

	public interface AnimationSetupCallback {
		void onSetupAnimation(TitanicTextView titanicTextView);
	}

	private AnimationSetupCallback animationSetupCallback;
	private float maskX, maskY;
	private boolean sinking;
	private boolean setUp;
	private BitmapShader shader;
	private final Matrix shaderMatrix = new Matrix();
	private float offsetY;

	public TitanicTextView(Context context) {
		super(context);
	}

	public TitanicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TitanicTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAnimationSetupCallback(AnimationSetupCallback callback) {
		this.animationSetupCallback = callback;
	}

	public boolean isSetUp() {
		return setUp;
	}

	public void setSinking(boolean sinking) {
		this.sinking = sinking;
	}

	public float getMaskX() {
		return maskX;
	}

	public void setMaskX(float maskX) {
		this.maskX = maskX;
		invalidate();
	}

	public float getMaskY() {
		return maskY;
	}

	public void setMaskY(float maskY) {
		this.maskY = maskY;
		invalidate();
	}

	/** Builds the wave shader for the new size, then reports the view as set up once. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w <= 0 || h <= 0) {
			return;
		}
		int waveWidth = 200;
		// The bitmap is twice the view's height: the top half stays transparent and the bottom
		// half is filled up to a sine line at mid-height, so moving it vertically raises or lowers
		// the fill.
		Bitmap wave = Bitmap.createBitmap(waveWidth, h * 2, Bitmap.Config.ARGB_8888);
		Path path = new Path();
		path.moveTo(0, h);
		for (int x = 0; x <= waveWidth; x += 4) {
			// One full sine period spans the 200 px width, with an amplitude of a tenth of the
			// height, which is 6 px for a 60 px view.
			path.lineTo(x, h + (float) Math.sin(x * 2 * Math.PI / waveWidth) * h / 10);
		}
		path.lineTo(waveWidth, h * 2);
		path.lineTo(0, h * 2);
		path.close();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The wave is painted in the current text colour, so the filled part matches the text.
		paint.setColor(getCurrentTextColor());
		new Canvas(wave).drawPath(path, paint);
		// Repeats horizontally so any maskX still shows wave, and clamps vertically so the edge
		// rows extend past the bitmap.
		shader = new BitmapShader(wave, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		// Lifts the bitmap by half the height, so with maskY 0 the wave line sits at the view's
		// vertical middle.
		offsetY = -h / 2f;
		// setUp stays true after the first usable size, so later size changes rebuild the shader
		// without calling the callback again.
		if (!setUp) {
			setUp = true;
			if (animationSetupCallback != null) {
				animationSetupCallback.onSetupAnimation(this);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (sinking && shader != null) {
			shaderMatrix.setTranslate(maskX, maskY + offsetY);
			shader.setLocalMatrix(shaderMatrix);
			// The shader goes on the text paint, so the wave shows only inside the glyphs.
			getPaint().setShader(shader);
		} else {
			getPaint().setShader(null);
		}
		super.onDraw(canvas);
	}
}
