/*
 * Replaces each pixel's colour with its weighted gray level.
 */
package com.jx.app.gym.thirdwidget.filter;

/**
 * 黑白。
 */
public class StyleThreeFilter extends ImageFilter {

	@Override
	protected int filter(int r, int g, int b) {
		// The weights add up to 1000, so white (255, 255, 255) stays 255.
		int gray = (r * 299 + g * 587 + b * 114) / 1000;
		return rgb(gray, gray, gray);
	}
}
