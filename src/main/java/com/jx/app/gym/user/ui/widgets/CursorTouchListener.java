/*
 * Lets the user drag the switch knob sideways, writing its bounds into SwitchView's cursor fields
 * and keeping them inside the track minus margin. On release it hands off to calculateIscheck,
 * which decides the final state.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

class CursorTouchListener implements View.OnTouchListener
{
	int lastRawX;
	final SwitchView switchView;

	CursorTouchListener(SwitchView switchView)
	{
		this.switchView = switchView;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			lastRawX = (int) event.getRawX();
			switchView.cursor_left = arg0.getLeft();
			switchView.cursor_top = arg0.getTop();
			switchView.cursor_right = arg0.getRight();
			switchView.cursor_bottom = arg0.getBottom();
			break;
		case MotionEvent.ACTION_UP:
			switchView.calculateIscheck();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is measured from the previous event's raw X, not from the down point,
			// because lastRawX is refreshed after each move. Example: with bg_left 0, margin 4 and
			// a knob width of 40, dragging the left edge to -10 gives left 4 and right 44.
			int offset = (int) event.getRawX() - lastRawX;
			switchView.cursor_left = arg0.getLeft() + offset;
			switchView.cursor_right = arg0.getRight() + offset;
			if (switchView.cursor_left <= switchView.bg_left + switchView.margin)
			{// 最小值不能移出左边界
				switchView.cursor_left = switchView.bg_left + switchView.margin;
				switchView.cursor_right = switchView.cursor_left + arg0.getWidth();
			}
			if (switchView.cursor_right >= switchView.bg_right - switchView.margin)
			{// 最大值不能移出右边界
				switchView.cursor_right = switchView.bg_right - switchView.margin;
				switchView.cursor_left = switchView.cursor_right - arg0.getWidth();
			}
			arg0.layout(switchView.cursor_left, switchView.cursor_top, switchView.cursor_right, switchView.cursor_bottom);
			lastRawX = (int) event.getRawX();
			break;
		}
		// Returning true consumes the gesture, so move and up events keep arriving.
		return true;
	}

}
