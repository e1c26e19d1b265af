/*
 * Supplies the shader a ShapeDrawable paints itself with; because both gradient ends share one
 * color, the result is a flat fill of that color whatever size resize receives.
 */
package com.prolificinteractive.materialcalendarview.decorators;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
	final int color;

	GradientShaderFactory(int color) {
		this.color = color;
	}

	@Override
	public Shader resize(int width, int height) {
		return new LinearGradient(
				0,
				0,
				0,
				0,
				color,
				color,
				Shader.TileMode.REPEAT);
	}
}
