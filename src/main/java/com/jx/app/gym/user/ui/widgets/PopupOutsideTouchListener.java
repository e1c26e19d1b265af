/*
 * Dismisses the action popup when a touch ends above the top edge of pop_layout, which is the
 * dimmed area.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.jx.app.gym.user.R;

class PopupOutsideTouchListener implements View.OnTouchListener {
	final ActionPopupWindow popup;

	PopupOutsideTouchListener(ActionPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		// Every touch event is consumed here, whether or not it dismisses the popup.
		return true;
	}
}
