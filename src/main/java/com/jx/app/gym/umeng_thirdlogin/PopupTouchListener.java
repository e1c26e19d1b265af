/*
 * Dismisses the share popup when a finger lifts above the top edge of its pop_shard view, using
 * the touch position relative to the touched view, and consumes every touch event.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.view.MotionEvent;
import android.view.View;

import com.jx.app.gym.user.R;

class PopupTouchListener implements View.OnTouchListener {
	final SharePopupWindow popup;

    PopupTouchListener(SharePopupWindow popup) {
        this.popup = popup;
    }

	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_shard).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
