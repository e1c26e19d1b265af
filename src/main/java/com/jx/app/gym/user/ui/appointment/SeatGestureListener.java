/*
 * Turns touch gestures on an SSView seat map into scrolling and seat toggling, reading and writing
 * the view's scroll and offset state only through SSView's static accessors. A scroll moves offset
 * and scroll position together on each axis that may scroll, then clamps both to the content
 * bounds. A tap maps the touch point to a row and column and flips that seat's status, telling the
 * selection listener. Both paths mark the view as touched and invalidate it so it redraws.
 */
package com.jx.app.gym.user.ui.appointment;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;

class SeatGestureListener extends GestureDetector.SimpleOnGestureListener {
	private SSView view;

	SeatGestureListener(SSView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Nothing happens unless the view allows scrolling; the method returns false either way.
		if (SSView.canScroll(view)) {
			SSView.setTouched(view, true);

			// an axis whose content fits in the view and has no offset is not scrolled
			boolean width = true;
			boolean height = true;

			if (SSView.getContentWidth(view) < view.getMeasuredWidth() && 0 == SSView.getOffsetX(view)) {
				width = false;
			}
			if (SSView.getContentHeight(view) < view.getMeasuredHeight() && 0 == SSView
					.getOffsetY(view)) {
				height = false;
			}

			if (width) {
				// GestureDetector gives distanceX as the drag since the last scroll event,
				// positive when the finger moves left; offset and scroll position are both moved
				// by the same rounded whole-pixel amount.
				int dx = Math.round(distanceX);
				SSView.moveOffsetX(view, dx);
				SSView.moveScrollX(view, dx);

				// Clamp at the left edge, where scroll position and offset are both 0.
				if (SSView.getScrollPosX(view) < 0) {
					SSView.setScrollPosX(view, 0);
					SSView.setOffsetX(view, 0);
				}
				// Clamp at the right edge. Example: content 1200 wide in a 1080-wide view gives
				// scroll position 120 and offset -120, so at both limits the offset is the
				// negative of the scroll position.
				if (SSView.getScrollPosX(view) + view.getMeasuredWidth() > SSView.getContentWidth(view)) {
					SSView.setScrollPosX(view, SSView.getContentWidth(view) - view.getMeasuredWidth());
					SSView.setOffsetX(view, view.getMeasuredWidth() - SSView.getContentWidth(view));
				}
			}

			if (height) {
				// Same rounding and clamping as the horizontal axis, using heights.
				int dy = Math.round(distanceY);
				SSView.moveOffsetY(view, dy);
				SSView.moveScrollY(view, dy);

				Log.i("TAG", "" + SSView.getScrollPosY(view));
				if (SSView.getScrollPosY(view) < 0) {
					SSView.setScrollPosY(view, 0);
					SSView.setOffsetY(view, 0);
				}
				if (SSView.getScrollPosY(view) + view.getMeasuredHeight() > SSView.getContentHeight(view)) {
					SSView.setScrollPosY(view, SSView.getContentHeight(view) - view.getMeasuredHeight());
					SSView.setOffsetY(view, view.getMeasuredHeight() - SSView.getContentHeight(view));
				}
			}
			view.invalidate();
		}

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return super.onDoubleTap(e);
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return super.onDoubleTapEvent(e);
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// The bounds check below rejects taps outside the grid, negative indexes included, before
		// any list access.
		int kci = SSView.getColumnAt(view, (int) e.getX());
		int kri = SSView.getRowAt(view, (int) e.getY());
		if (kri >= 0 && kri < SSView.getSeatRows(view).size()
				&& kci >= 0
				&& kci < SSView.getSeatRows(view).get(kri).size()) {
			Log.i("TAG", "排数：" + kri + "列数：" + kci);

			ArrayList<Integer> tmpList = SSView.getSeatRows(view).get(kri);
			// a tap toggles a seat between status 1 and status 3
			switch (tmpList.get(kci)) {
			// Status 1 becomes 3 with onSeatSelected, 3 becomes 1 with onSeatDeselected, both with
			// selectBySys false; any other status is left unchanged.
			case 1:

				tmpList.set(kci, 3);
				if (null != SSView.getSelectionListener(view)) {
					SSView.getSelectionListener(view).onSeatSelected(kci, kri, false);
				}
				break;
			case 3:
				tmpList.set(kci, 1);
				if (null != SSView.getSelectionListener(view)) {
					SSView.getSelectionListener(view).onSeatDeselected(kci, kri, false);
				}
				break;
			default:
				break;
			}
		}
		// Touched is set and the view redrawn even when the tap fell outside the grid.
		SSView.setTouched(view, true);
		view.invalidate();
		return false;
	}
}
