/*
 * Lays its children out vertically, with a header placed first and pushed above the top by a
 * negative margin equal to its height. Interception takes over downward drags once the content is
 * at its top. onTouchEvent then lowers the header by half the finger travel and switches between
 * normal and ready when the margin reaches zero. On release it either starts a refresh or hides
 * the header again. While refreshing, and when no header is set, touches are left to the children
 * until finishRefresh resets the header and state.
 */
package com.jx.app.gym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新容器: 内容滚到顶部后继续下拉, 顶部的 RefreshHeader 露出; 拉过头部高度后松手即刷新,
 * 刷新完成由 finishRefresh 收起头部。
 */
public class PullDownScrollView extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh(PullDownScrollView view);
	}

	private RefreshHeader header;
	private OnRefreshListener refreshListener;
	/**
	 * Holds a RefreshHeader state constant; STATE_REFRESHING turns pulling off.
	 */
	private int state = RefreshHeader.STATE_NORMAL;
	private float downY;
	private final int touchSlop;

	public PullDownScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Adds the header above the content, hidden until pulled. */
	public void setPullDownElastic(RefreshHeader header) {
		this.header = header;
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, header.getHeaderHeight());
		lp.topMargin = -header.getHeaderHeight();
		// Index 0 puts the header above the content, so the content becomes child 1, which
		// contentAtTop checks.
		addView(header.getHeaderView(), 0, lp);
		header.setProgressVisibility(View.GONE);
		header.setHintText("下拉刷新");
	}

	/** Hides the header; a non-null time is shown as the last refresh time. */
	public void finishRefresh(String time) {
		if (header == null) {
			return;
		}
		if (time != null) {
			header.setTimeText(time);
		}
		header.setProgressVisibility(View.GONE);
		header.setArrowVisibility(View.VISIBLE);
		header.setHintText("下拉刷新");
		// Passes through DONE to NORMAL in one call, so the header is told about both state
		// changes.
		setState(RefreshHeader.STATE_DONE);
		setHeaderMargin(-header.getHeaderHeight());
		setState(RefreshHeader.STATE_NORMAL);
	}

	private void setState(int newState) {
		state = newState;
		header.onStateChanged(newState, false);
	}

	private void setHeaderMargin(int margin) {
		View view = header.getHeaderView();
		LayoutParams lp = (LayoutParams) view.getLayoutParams();
		lp.topMargin = margin;
		view.setLayoutParams(lp);
	}

	/** True when the content below the header is scrolled to its top. */
	private boolean contentAtTop() {
		// Only child 1 is checked; with no content child the view counts as being at its top.
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		return content == null || content.getScrollY() == 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (header == null || state == RefreshHeader.STATE_REFRESHING) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		// Takes over only a move that has gone more than the touch slop downward from the press
		// while the content is at its top; taps and upward moves stay with the children.
		return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && contentAtTop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (header == null || state == RefreshHeader.STATE_REFRESHING) {
			return super.onTouchEvent(ev);
		}
		int height = header.getHeaderHeight();
		// The header follows half the finger travel and is never raised above fully hidden: with a
		// 120 px header and a 300 px pull, the margin is -120 + 150 = 30.
		int margin = (int) Math.max(-height, -height + (ev.getY() - downY) / 2);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// downY is also recorded during interception; this case covers a press that reaches
			// this view directly.
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			setHeaderMargin(margin);
			// A margin of 0 means the whole header is showing, which arms the refresh; the hint
			// and state change only when this boundary is crossed.
			int next = margin >= 0 ? RefreshHeader.STATE_READY : RefreshHeader.STATE_NORMAL;
			if (next != state) {
				header.setHintText(next == RefreshHeader.STATE_READY ? "松开刷新" : "下拉刷新");
				setState(next);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == RefreshHeader.STATE_READY) {
				// The header snaps to fully visible while the refresh runs.
				setHeaderMargin(0);
				header.setArrowVisibility(View.GONE);
				header.setProgressVisibility(View.VISIBLE);
				header.setHintText("正在刷新...");
				setState(RefreshHeader.STATE_REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else {
				setHeaderMargin(-height);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
