/*
 * Per-pixel colour filter template: apply splits every pixel into its channels and combines the
 * subclass's colour with the pixel's original alpha.
 */
package com.jx.app.gym.thirdwidget.filter;

/**
 * 一个滤镜: 改写图片的像素后返回它。
 */
public abstract class ImageFilter {

	public EffectImage apply(EffectImage image) {
		int[] p = image.pixels;
		for (int i = 0; i < p.length; i++) {
			int c = p[i];
			// For 0x80FF4020, alpha 0x80 is kept and filter receives r=255, g=64, b=32.
			p[i] = (c & 0xFF000000) | filter((c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF);
		}
		return image;
	}

	/** The new 0xRRGGBB for one pixel. */
	protected abstract int filter(int r, int g, int b);

	static int rgb(int r, int g, int b) {
		// Only the upper bound is clamped: 300 becomes 255.
		return Math.min(255, r) << 16 | Math.min(255, g) << 8 | Math.min(255, b);
	}
}
