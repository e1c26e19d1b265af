/*
 * ListView that measures its height with a near-unbounded AT_MOST limit, so it sizes itself to all
 * of its rows rather than a fixed viewport.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomerListView extends ListView {
	public CustomerListView(Context context) {
		super(context);
	}

	public CustomerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * "随便指定(左右)"2^29-1 数值很大
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because a MeasureSpec keeps its mode in the top two
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
