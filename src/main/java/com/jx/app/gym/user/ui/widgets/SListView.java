/*
 * An XListView that always measures tall enough to lay out every row, so a scrolling parent
 * scrolls it as one block.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jx.app.gym.thirdwidget.xlistview.XListView;

/**
 * 可以在ScrollView下完全展开的列表
 *
 */
public class SListView extends XListView{

	public SListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by 2 keeps the value inside the size bits of a MeasureSpec, whose top two
		// bits hold the mode. AT_MOST then lets the list grow to the full height its rows need.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
