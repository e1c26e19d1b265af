/*
 * Converts a bitmap to one grey byte per pixel when constructed. zxing can then read single rows
 * or the whole matrix from a local image without touching the bitmap again.
 */
package com.jx.app.gym.user.ui.qrdecoding.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 位图的灰度数据, 供 zxing 解码本地图片。
 */
public class BitmapLuminanceSource extends LuminanceSource {

	private final byte[] luminances;

	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());
		int[] pixels = new int[getWidth() * getHeight()];
		bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
		luminances = new byte[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			// Uses integer weights of 299, 587 and 114 thousandths for red, green and blue, and
			// ignores alpha. For example, pure red (255) gives 255 × 299 / 1000 = 76.
			luminances[i] = (byte) ((((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000);
		}
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (row == null || row.length < getWidth()) {
			row = new byte[getWidth()];
		}
		System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
		return row;
	}

	@Override
	public byte[] getMatrix() {
		return luminances;
	}
}
