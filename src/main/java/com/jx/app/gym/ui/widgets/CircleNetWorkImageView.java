/*
 * An image view that crops each bitmap it receives into a circle, or, when a radius is set, into a
 * rounded rectangle scaled to the view's width. Network images are loaded through Volley's
 * ImageLoader. Its listener sets the default and error images through setImageResource and the
 * loaded bitmap through setImageBitmap, and both of these methods are overridden here to crop.
 * With a positive radius, onDraw stretches the stored bitmap over the whole view in place of
 * normal ImageView drawing. Cropping happens only as each bitmap arrives, so setRadius must be
 * called before an image is set.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.elmelix.jianxiaoxi.R;

/**
 * 圆边网络图片
 * 
 */
public class CircleNetWorkImageView extends ImageView {

	Bitmap mIcon = null;
	int mDefaultRes = R.drawable.ic_launcher;
	int mErrorRes = R.drawable.ic_launcher;
	/**
	 * Zero selects the circle crop; a positive value is the corner radius in pixels and also
	 * switches onDraw to stretching.
	 */
	int mRadius = 0;

	/**
	 * Shared by onDraw and getRoundBitmap, and each resets it before use.
	 */
	Paint paint = null;

	public CircleNetWorkImageView(Context context) {
		super(context);
		paint = new Paint();
	}

	public CircleNetWorkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	public CircleNetWorkImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}

	/**
	 * 设置加载失败时显示的图片
	 * 
	 * @param res
	 */
	public void setErrorImageResId(int res) {
		mErrorRes = res;
	}

	/**
	 * 设置默认显示图片
	 * 
	 * @param res
	 */
	public void setDefaultImageResId(int res) {
		mDefaultRes = res;
	}

	/**
	 * 设置小图标
	 * 
	 * @param resId
	 */
	public void setSmallIcon(int resId) {
		// Passing -1 clears the icon instead of decoding a resource.
		if (-1 != resId) {
			mIcon = BitmapFactory.decodeResource(getContext().getResources(),
					resId);
		} else {
			mIcon = null;
		}
	}

	/**
	 * 设置网络图片路径
	 * 
	 * @param url
	 * @param il
	 */
	public void setImageUrl(String url, ImageLoader il) {
		// The resource ids are read at this call, so the default and error setters must be called
		// before it.
		il.get(url, ImageLoader.getImageListener(this, mDefaultRes, mErrorRes));
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (mRadius == 0) {
			bm = getRoundedCornerBitmap(bm);
		} else {
			// 缩放并裁成圆角矩形
			bm = getRoundBitmap(bm, mRadius);
		}

		super.setImageBitmap(bm);
	}

	@Override
	public void setImageResource(int resId) {
		Bitmap bm = BitmapFactory.decodeResource(getContext().getResources(),
				resId);
		// Only the circle crop applies here; with a positive radius the decoded bitmap is shown
		// uncropped.
		if (mRadius == 0) {
			bm = getRoundedCornerBitmap(bm);
		}
		super.setImageBitmap(bm);
	}

	@Override
	public void onDraw(Canvas canvas) {

		if (mRadius > 0) {

			Drawable drawable = getDrawable();

			if (drawable == null) {
				super.onDraw(canvas);
				return;
			}
			// This cast relies on the drawable being a BitmapDrawable, as setImageBitmap produces;
			// the whole bitmap is stretched to the view's size, ignoring scaleType.
			BitmapDrawable bd = ((BitmapDrawable) drawable);
			// 通过BitmapDrawable对象获得Bitmap对象
			Bitmap bm = bd.getBitmap();

			// 设定显示图片的区域
			final Rect inRect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
			final Rect outRect = new Rect(0, 0, getWidth(), getHeight());

			paint.reset();
			canvas.drawBitmap(bm, inRect, outRect, paint);
		} else {
			super.onDraw(canvas);
		}

	}

	public void setRadius(int radius) {
		mRadius = radius;
	}

	private Bitmap getRoundBitmap(Bitmap bitmap, int radius) {
		int Width = bitmap.getWidth();
		int Height = bitmap.getHeight();

		// 获取现有的宽高
		int nWidth = getWidth();
		int nHeight = getHeight();

		// 尚未布局时宽度为0，保持原尺寸
		float widthscale = nWidth > 0 ? (float) nWidth / (float) Width : 1f;
		float heightscale = (float) nHeight / (float) Height;


		// Scaling both axes by the width ratio keeps the aspect ratio: a 200x100 bitmap in a
		// 400-wide view becomes 400x200.
		Matrix matrix = new Matrix();
		// 按宽度比例等比缩放
		matrix.postScale(widthscale, widthscale);
		Bitmap output;
		Log.e("DBG", "WH:\t" + Width + ", " + Height);
		output = Bitmap.createBitmap(bitmap, 0, 0, Width, Height, matrix, true);
		bitmap = output;
		Width = bitmap.getWidth();
		Height = bitmap.getHeight();

		// An opaque rounded rectangle is drawn first; SRC_IN then keeps bitmap pixels only inside
		// that shape, leaving the corners transparent.
		output = Bitmap.createBitmap(Width, Height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Rect rect = new Rect(0, 0, Width, Height);
		final RectF rectF = new RectF(rect);
		final float roundPx = radius;

		paint.reset();
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	public Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			Bitmap output;

			int Width = bitmap.getWidth();
			int Height = bitmap.getHeight();

			// The square output's side is the shorter edge rounded down to an even number: 300x201
			// gives delPix 100 and a 200x200 output.
			int delPix = 0;
			if (Width > Height) {
				delPix = Height / 2;
			} else {
				delPix = Width / 2;
			}

			output = Bitmap.createBitmap(delPix * 2, delPix * 2, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawCircle(delPix, delPix, delPix, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// The bitmap is drawn unscaled from its top-left corner, so the circle covers its
			// top-left square rather than its centre.
			canvas.drawBitmap(bitmap, rect, rect, paint);

			return output;
		}

		// A null bitmap is returned unchanged.
		return bitmap;
	}

}
