/*
 * Copies a bitmap's pixels into an int array, and filters edit that array in place. The source
 * bitmap is left as it is; the edits reach outputBitmap only when commit is called. Until then
 * getBitmap returns a blank bitmap of the same size.
 */
package com.jx.app.gym.thirdwidget.filter;

import android.graphics.Bitmap;

/**
 * 滤镜处理的图片: 滤镜改 pixels, commit() 把它写进 outputBitmap。
 */
public class EffectImage {

	public Bitmap sourceBitmap;
	public Bitmap outputBitmap;
	final int width;
	final int height;
	final int[] pixels;

	public EffectImage(Bitmap bitmap) {
		sourceBitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		// Row-major ARGB with stride width: pixel (x, y) sits at y*width + x, so a 100x50 bitmap
		// gives 5000 ints.
		pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		// Always ARGB_8888, whatever config the source bitmap had.
		outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public void commit() {
		outputBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	public Bitmap getBitmap() {
		return outputBitmap;
	}
}
