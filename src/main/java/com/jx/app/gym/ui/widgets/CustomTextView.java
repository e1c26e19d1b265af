/*
 * A TextView subclass with no behaviour of its own; its three constructors pass straight through,
 * so it can be built in code or inflated from XML with or without a default style.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 应用里通用的 TextView, 布局和代码中都用它。
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
