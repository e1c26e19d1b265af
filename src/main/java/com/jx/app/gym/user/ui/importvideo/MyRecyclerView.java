/*
 * Forwards the scroll events of a RecyclerView to one listener. While scrolling it reports the
 * first attached child and that child's adapter position; on every state change it passes on the
 * raw scroll state.
 */
package com.jx.app.gym.user.ui.importvideo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向缩略图条: 滚动时报告第一个可见项及其位置, 滚动状态变化时报告状态(0 = 停止)。
 */
public class MyRecyclerView extends RecyclerView {

	public interface OnItemScrollChangeListener {
		void onChange(View view, int position);

		void onChangeState(int state);
	}

	private OnItemScrollChangeListener mItemScrollChangeListener;

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemScrollChangeListener(OnItemScrollChangeListener listener) {
		mItemScrollChangeListener = listener;
	}

	@Override
	public void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		// Child 0 is the first view in layout order and may be only partly visible. It is null
		// when nothing is laid out, and then no change is reported.
		View first = getChildAt(0);
		if (mItemScrollChangeListener != null && first != null) {
			mItemScrollChangeListener.onChange(first, getChildAdapterPosition(first));
		}
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (mItemScrollChangeListener != null) {
			mItemScrollChangeListener.onChangeState(state);
		}
	}
}
