/*
 * Touch listener that turns a view's raw events into messages on a caller-supplied Handler: down,
 * up, tap, left or right swipe, long press and its end, and a delayed click carrying the view.
 * While the finger is down, a MonitorThread polls every 100 ms for a long press. On release, a
 * release soon after and near the previous one is a tap; otherwise a ClickCheckTask posted 300 ms
 * later confirms a single click. setHandler must run before the first touch.
 */
package com.jx.app.gym.utils;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class GestureListener implements View.OnTouchListener {

	protected static final int MIN_SWIPE_DISTANCE = 40;

	public static final int MSG_DOWN = 0;
	public static final int MSG_UP = 1;
	public static final int MSG_TAP = 2;
	public static final int MSG_SWIPE_RIGHT = 3;
	public static final int MSG_SWIPE_LEFT = 4;
	public static final int MSG_LONG_PRESS = 5;
	public static final int MSG_LONG_PRESS_END = 6;
	public static final int MSG_CLICK_VIEW = 7; // 将View传递给UI，即用户点击的控件；

	protected Handler handler;

	boolean pressed = false;
	/**
	 * Press time in ms. ClickCheckTask compares it with its own copy to learn whether a newer
	 * press happened; MonitorThread reads it for the 500 ms test.
	 */
	long downTime = 0;
	float downX, downY;
	float currentX, currentY;
	private float moveDistance = -1;
	private boolean monitoring = false;
	private boolean longPressed = false;

	long lastClickTime = 0; // 记录上次点击时间
	boolean enabled = true;

	// 记录手指抬起的轨迹
	private float lastX = -1, lastY = -1, upX = -1, upY = -1;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this listener, so
	 * click checks run on that thread.
	 */
	Handler delayHandler = new Handler();
	MonitorThread monitorThread;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float distance = -1;
		recordCurrentPosition(event);
		// This is computed before the switch, so on ACTION_DOWN it still uses the previous press
		// point; the down case resets it to 0.
		float dx = currentX - downX;
		float dy = currentY - downY;
		moveDistance = (float) Math.sqrt(dx * dx + dy * dy);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sendDown();
			pressed = true;
			downTime = System.currentTimeMillis();
			// Also collect the original down position
			recordDownPosition(event);
			moveDistance = 0;
			// Start watching for long press
			monitoring = true;

			if (monitorThread == null) {
				monitorThread = new MonitorThread();
				monitorThread.start();
			}

			break;
		case MotionEvent.ACTION_UP:
			// 记录抬起的坐标
			upX = event.getRawX();
			upY = event.getRawY();
			if (lastX != -1 && lastY != -1) {
				float diffY = Math.abs(lastX - upX);
				float diffX = Math.abs(lastY - upY);
				distance = (float) Math.sqrt(diffY * diffY + diffX * diffX);
			}

			lastX = upX;
			lastY = upY;

			sendUp();
			long nowTime = System.currentTimeMillis();
			// monitoring is cleared under the same lock MonitorThread uses, so no long press is
			// sent after this block.
			synchronized (this) {
				monitoring = false;
			}
			if (longPressed) {
				sendLongPressEnd();
				longPressed = false;
				return true;
			}
			// 双击
			else if (nowTime - lastClickTime < 200 && distance < 30) {
				// Example: releases 150 ms and 20 px apart send MSG_TAP. A tap does not update
				// lastClickTime.
				sendTap();
				return true;
			}
			// 单击,注意此判断应该在上面的双击判断之后，否则会出现始终都是单击的情况
			else {
				lastClickTime = System.currentTimeMillis();
				scheduleClickCheck(downTime, lastClickTime, v);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float dX = Math.abs(downX - currentX);
			float dY = Math.abs(downY - currentY);
			// A mostly vertical move clears pressed, which ends swipe detection for this press. It
			// returns false so the view's own touch handling receives the event.
			if (dY > dX) {
				pressed = false;
				return false;
			}

			// Check for swipe
			if (pressed && currentX < downX
					&& Math.abs(downX - currentX) > MIN_SWIPE_DISTANCE) {
				return onSwipeLeft();
			} else if (pressed && currentX > downX
					&& Math.abs(downX - currentX) > MIN_SWIPE_DISTANCE) {
				return onSwipeRight();
			}
			break;
		}
		return true;

	}

	/**
	 * The 300 ms delay leaves time for another press; ClickCheckTask then sees that downTime has
	 * changed and drops this click.
	 */
	private void scheduleClickCheck(long down, long up, View view) {
		Runnable task = new ClickCheckTask(this, down, up, view);
		delayHandler.postDelayed(task, 300);
	}

	final class MonitorThread extends Thread {

		float lastDistance;
		boolean firstRun = true;

		@Override
		public void run() {
			while (monitoring) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (firstRun) {
					firstRun = false;
					lastDistance = moveDistance;
					continue;
				}
				// lastDistance is set only on the first sample. Samples are skipped while the
				// distance still equals it and is nonzero, so a finger that moved and then held
				// still fires no long press.
				if (lastDistance == moveDistance && moveDistance != 0) {
					continue;
				}

				// Example: held with moveDistance 0, the first sample after 500 ms sends
				// MSG_LONG_PRESS. A move beyond 1000 px ends monitoring with no long press.
				if ((System.currentTimeMillis() - downTime) > 500
						&& moveDistance < 1000) {
					synchronized (GestureListener.this) {
						if (monitoring) {
							longPressed = true;
							sendLongPress();
							monitoring = false;
						}
					}
				} else if (moveDistance > 1000) {
					monitoring = false;
				}
			}

			monitorThread = null;
		}
	}

	void sendClickMessage(View view) {
		Message message = new Message();
		message.obj = view;
		message.what = MSG_CLICK_VIEW;
		handler.sendMessage(message);

	}

	public void recordDownPosition(MotionEvent event) {
		// Collect the original down position
		downX = event.getRawX();
		downY = event.getRawY();
	}

	public void recordCurrentPosition(MotionEvent event) {
		currentX = event.getRawX();
		currentY = event.getRawY();

	}

	private void sendDown() {
		handler.sendEmptyMessage(MSG_DOWN);
	}

	public void sendUp() {
		handler.sendEmptyMessage(MSG_UP);
	}

	public void sendTap() {
		handler.sendEmptyMessage(MSG_TAP);
	}

	public void sendLongPressEnd() {
		handler.sendEmptyMessage(MSG_LONG_PRESS_END);
	}

	public boolean onSwipeRight() {
		pressed = false;
		handler.sendEmptyMessage(MSG_SWIPE_RIGHT);
		return true;
	}

	public boolean onSwipeLeft() {
		pressed = false;
		handler.sendEmptyMessage(MSG_SWIPE_LEFT);
		return true;
	}

	public void sendLongPress() {
		handler.sendEmptyMessage(MSG_LONG_PRESS);
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
