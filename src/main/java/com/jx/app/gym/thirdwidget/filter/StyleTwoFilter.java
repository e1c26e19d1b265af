/*
 * Maps each pixel through a fixed 3x3 sepia matrix.
 */
package com.jx.app.gym.thirdwidget.filter;

/**
 * 怀旧(棕褐色)。
 */
public class StyleTwoFilter extends ImageFilter {

	@Override
	protected int filter(int r, int g, int b) {
		// The red weights add up to 1.351, so bright pixels exceed 255 and rgb clamps them.
		return rgb((int) (0.393 * r + 0.769 * g + 0.189 * b), (int) (0.349 * r + 0.686 * g + 0.168 * b),
				(int) (0.272 * r + 0.534 * g + 0.131 * b));
	}
}
