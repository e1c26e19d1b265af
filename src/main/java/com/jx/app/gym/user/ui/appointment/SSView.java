/*
 * Draws a grid of square seats from a list of rows, coloured by status and offset by a scroll
 * position, and maps touch points back to seat cells. Every touch goes to a GestureDetector with
 * SeatGestureListener. That listener works through the static accessors at the bottom, which
 * expose the scroll, offsets, touched flag, content size, seat data and selection listener.
 */
package com.jx.app.gym.user.ui.appointment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 座位图: seatRows 每行一组座位状态(1 可选, 3 已选, 其他不可选), 可拖动浏览, 点座位选中/取消
 * (SeatGestureListener)。
 */
public class SSView extends View {

	/**
	 * Seats are 48 px squares on a 56 px pitch; the row and column counts come from seatRows.
	 */
	private static final int SEAT_SIZE = 48;
	private static final int SEAT_GAP = 8;
	private final ArrayList<ArrayList<Integer>> seatRows = new ArrayList<ArrayList<Integer>>();
	private SeatSelectionListener selectionListener;
	private boolean canScroll = true;
	private boolean touched;
	private int offsetX, offsetY, scrollPosX, scrollPosY;
	private final GestureDetector gestureDetector;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SSView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new SeatGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Always claims the touch, so the detector sees the whole gesture through to the final up.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int cell = SEAT_SIZE + SEAT_GAP;
		for (int r = 0; r < seatRows.size(); r++) {
			ArrayList<Integer> row = seatRows.get(r);
			for (int c = 0; c < row.size(); c++) {
				int status = row.get(c);
				// Status 1 is grey, 3 is green and any other value is red.
				paint.setColor(status == 1 ? 0xFFCCCCCC : status == 3 ? 0xFF4CD964 : 0xFFFF5555);
				// Content position minus scroll; seats outside the view are still drawn and get
				// clipped by the canvas.
				float left = c * cell - scrollPosX, top = r * cell - scrollPosY;
				canvas.drawRect(left, top, left + SEAT_SIZE, top + SEAT_SIZE, paint);
			}
		}
	}

	private int contentWidth() {
		int columns = 0;
		for (ArrayList<Integer> row : seatRows) {
			columns = Math.max(columns, row.size());
		}
		// Uses the longest row because rows can differ in length: rows of 10 and 12 seats give 12
		// * 56 = 672.
		return columns * (SEAT_SIZE + SEAT_GAP);
	}

	/** Index of the seat cell at content position p, -1 before the first. */
	private static int cellAt(int p) {
		// Gap pixels count toward the seat before them: p = 50 gives 0 and p = 56 gives 1. No
		// upper bound is applied, so callers must check the index against the row.
		return p < 0 ? -1 : p / (SEAT_SIZE + SEAT_GAP);
	}

	// Accessors used by SeatGestureListener.
	static boolean canScroll(SSView v) { return v.canScroll; }
	static void setTouched(SSView v, boolean touched) { v.touched = touched; }
	static int getContentWidth(SSView v) { return v.contentWidth(); }
	static int getContentHeight(SSView v) { return v.seatRows.size() * (SEAT_SIZE + SEAT_GAP); }
	static int getOffsetX(SSView v) { return v.offsetX; }
	static int getOffsetY(SSView v) { return v.offsetY; }
	static void setOffsetX(SSView v, int x) { v.offsetX = x; }
	static void setOffsetY(SSView v, int y) { v.offsetY = y; }
	/**
	 * The move helpers differ in sign: offsets go down by the delta, while scroll positions go up
	 * by it.
	 */
	static void moveOffsetX(SSView v, int dx) { v.offsetX -= dx; }
	static void moveOffsetY(SSView v, int dy) { v.offsetY -= dy; }
	static int getScrollPosX(SSView v) { return v.scrollPosX; }
	static int getScrollPosY(SSView v) { return v.scrollPosY; }
	static void setScrollPosX(SSView v, int x) { v.scrollPosX = x; }
	static void setScrollPosY(SSView v, int y) { v.scrollPosY = y; }
	static void moveScrollX(SSView v, int dx) { v.scrollPosX += dx; }
	static void moveScrollY(SSView v, int dy) { v.scrollPosY += dy; }
	/**
	 * Adds the scroll before dividing, so with scrollPosX 112 a view x of 20 falls in column 2.
	 */
	static int getColumnAt(SSView v, int x) { return cellAt(x + v.scrollPosX); }
	static int getRowAt(SSView v, int y) { return cellAt(y + v.scrollPosY); }
	static ArrayList<ArrayList<Integer>> getSeatRows(SSView v) { return v.seatRows; }
	static SeatSelectionListener getSelectionListener(SSView v) { return v.selectionListener; }
}
