/*
 * Builds its own header and footer rows in code and drives them from touch and scroll events.
 * Dragging down at the top grows the header by distance / 1.8. Releasing beyond the full header
 * height starts a refresh; a shorter pull lets the header collapse. Load-more starts on release
 * after an upward pull at the bottom, on scrolling to the end, or on a footer tap, and
 * startLoadMore checks the same flags for all three. Callers end each phase with stopRefresh or
 * stopLoadMore, and both listeners receive every refresh and load-more call.
 */
package com.jx.app.gym.thirdwidget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉(滑到底部)加载更多的列表。头部在第0行, 所以条目点击的 position 要减1。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;
	private static final float OFFSET_RADIO = 1.8f; // 下拉阻尼

	private IXListViewListener mListener;
	private IXListViewListener mMoveUpDownListener;
	private OnScrollListener mScrollListener;
	/**
	 * Last scroll state; onScroll only triggers a load while the user is actually scrolling.
	 */
	private int mScrollState = SCROLL_STATE_IDLE;
	/**
	 * -1 means no baseline yet, so the next ACTION_MOVE takes its own position as the starting
	 * point.
	 */
	private float mLastY = -1;
	/**
	 * Set when the current gesture moved upward at the bottom, and checked on release.
	 */
	private boolean mPulledUp;

	private LinearLayout mHeader, mHeaderContent, mFooterContent;
	private TextView mHeaderHint, mFooterHint;
	private ProgressBar mHeaderProgress, mFooterProgress;
	/**
	 * Full header height of 60dp. A pull past it arms the refresh, and the footer height is
	 * derived from it.
	 */
	private int mHeaderViewHeight;
	/**
	 * mPullRefreshing and mPullLoading stay true from the start of a refresh or load until
	 * stopRefresh or stopLoadMore.
	 */
	private boolean mEnablePullRefresh = true, mPullRefreshing;
	private boolean mEnablePullLoad, mPullLoading;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// Calls the superclass directly because the override below only stores a delegate;
		// XListView remains the ListView's real scroll listener.
		super.setOnScrollListener(this);
		// Converts 60dp to pixels: at density 2.0 this gives 120px.
		mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderProgress = new ProgressBar(context);
		mHeaderHint = new TextView(context);
		mHeaderContent = row(context, mHeaderProgress, mHeaderHint, mHeaderViewHeight);
		mHeader = new LinearLayout(context);
		mHeader.setGravity(Gravity.BOTTOM);
		mHeader.addView(mHeaderContent);
		LinearLayout headerWrapper = new LinearLayout(context); // a ListView measures a 0-high header freely
		// mHeader starts at height 0, and setHeaderHeight later edits this same LayoutParams
		// object.
		headerWrapper.addView(mHeader, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Not selectable, so the header is never clicked as an item, but it still takes list
		// position 0.
		addHeaderView(headerWrapper, null, false);
		setHeaderViewState(STATE_NORMAL);

		mFooterProgress = new ProgressBar(context);
		mFooterHint = new TextView(context);
		// Five sixths of the header height: 100px at density 2.0.
		mFooterContent = row(context, mFooterProgress, mFooterHint, mHeaderViewHeight * 5 / 6);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		LinearLayout footer = new LinearLayout(context);
		footer.addView(mFooterContent);
		addFooterView(footer, null, false);
		// Load-more starts disabled and the footer content stays GONE until a caller enables it.
		setPullLoadEnable(false);
	}

	private static LinearLayout row(Context context, ProgressBar progress, TextView hint, int height) {
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER);
		row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
		// The progress bar is a square half as tall as the row.
		row.addView(progress, new LinearLayout.LayoutParams(height / 2, height / 2));
		row.addView(hint);
		return row;
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	/** 同样收到刷新和加载更多的通知 */
	public void setMoveUpDownListener(IXListViewListener l) {
		mMoveUpDownListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The caller's listener is kept as a delegate and receives every event after XListView's
		// own handling.
		mScrollListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// INVISIBLE rather than GONE, so the header content keeps its size while the hint is
		// hidden.
		mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Clears any running load and resets the footer label, so an old loading state cannot
		// block the next startLoadMore.
		mPullLoading = false;
		// GONE also makes startLoadMore refuse, because it requires the footer content to be
		// VISIBLE.
		mFooterContent.setVisibility(enable ? VISIBLE : GONE);
		setFooterState(STATE_NORMAL);
	}

	/** 头部内容的可见性(View.VISIBLE/INVISIBLE/GONE) */
	public void setHeaderView(int visibility) {
		mHeaderContent.setVisibility(visibility);
	}

	/** STATE_REFRESHING 时展开头部, 等 stopRefresh() 收起 */
	public void setHeaderViewState(int state) {
		mHeaderProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		mHeaderHint.setText(state == STATE_NORMAL ? "下拉刷新" : state == STATE_READY ? "松开刷新数据" : "正在加载...");
		// Only the refreshing state holds the header open at full height; the ready and normal
		// states leave the drag-driven height as it is.
		if (state == STATE_REFRESHING) {
			mPullRefreshing = true;
			setHeaderHeight(mHeaderViewHeight);
		}
	}

	/** 底部内容的可见性(View.VISIBLE/INVISIBLE/GONE) */
	public void setFooterView(int visibility) {
		// Anything other than VISIBLE also keeps load-more from starting, because startLoadMore
		// checks this visibility.
		mFooterContent.setVisibility(visibility);
	}

	public void setmFooterViewStr(String text) {
		mFooterHint.setText(text);
	}

	private void setFooterState(int state) {
		mFooterProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		mFooterHint.setText(state == STATE_NORMAL ? "查看更多" : state == STATE_READY ? "松开载入更多" : "正在加载...");
	}

	public void stopRefresh() {
		// Does nothing unless a refresh is running, so calling it after every response has no
		// effect when no refresh is running.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderHeight(0);
			setHeaderViewState(STATE_NORMAL);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	private int getHeaderHeight() {
		return mHeader.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// A negative height from an upward drag becomes 0.
		mHeader.getLayoutParams().height = Math.max(height, 0);
		mHeader.requestLayout();
	}

	private void startRefresh() {
		setHeaderViewState(STATE_REFRESHING);
		if (mListener != null) {
			mListener.onRefresh();
		}
		if (mMoveUpDownListener != null) {
			mMoveUpDownListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// The footer visibility check matters most for the scroll trigger, which fires as soon as
		// the end of the list is in view.
		if (!mEnablePullLoad || mPullLoading || mPullRefreshing || mFooterContent.getVisibility() != VISIBLE) {
			return;
		}
		mPullLoading = true;
		setFooterState(STATE_REFRESHING);
		if (mListener != null) {
			mListener.onLoadMore();
		}
		if (mMoveUpDownListener != null) {
			mMoveUpDownListener.onLoadMore();
		}
	}

	private boolean atBottom() {
		// The wrapped adapter also counts the header and footer rows, so this becomes true once
		// the footer row is on screen.
		return getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			// Each new gesture starts without an upward pull recorded.
			mPulledUp = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A move that arrives without a preceding down event uses its own position as the
			// baseline, which gives a delta of 0.
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header follows the finger only at the top of the list and outside a refresh.
			// Once the header is open, upward moves shrink it as well.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Damped: a 90px drag adds 50px of header height.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				// Past the full header height (120px at density 2.0) the hint changes to
				// release-to-refresh.
				setHeaderViewState(getHeaderHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
			} else if (deltaY < 0 && atBottom()) {
				mPulledUp = true;
				if (mEnablePullLoad && !mPullLoading) {
					setFooterState(STATE_READY);
				}
			}
			break;
		default: // 松手
			// Every action other than down and move, cancel included, is handled as a release.
			mLastY = -1;
			// A header that is already open for a refresh is left alone. Otherwise a pull past
			// full height starts a refresh, and a shorter one snaps the header shut.
			if (!mPullRefreshing && getHeaderHeight() > 0) {
				if (mEnablePullRefresh && getHeaderHeight() > mHeaderViewHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// Load-more needs both the upward pull and a bottom position at the moment of release.
			if (mPulledUp && atBottom()) {
				startLoadMore();
			}
			break;
		}
		// The event always reaches ListView as well, so normal scrolling and item clicks keep
		// working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 用户滑到底部时自动加载更多
		if (mScrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Only while the scroll state is not idle, so onScroll calls made at rest never
			// trigger a load; startLoadMore still applies its own checks.
			startLoadMore();
		}
		if (mScrollListener != null) {
			// Forwarded after XListView's own handling, so the delegate sees every scroll event.
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
