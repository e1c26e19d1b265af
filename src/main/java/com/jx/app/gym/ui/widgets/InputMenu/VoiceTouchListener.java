/*
 * The touch listener for the press-to-speak button; it hands each event to the primary menu's
 * listener and returns false, so the touch is not consumed, when none is set.
 */
package com.jx.app.gym.ui.widgets.InputMenu;

import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {
	final CommentPrimaryMenu menu;
	
	VoiceTouchListener(CommentPrimaryMenu menu) {

		this.menu = menu;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return menu.listener != null ? menu.listener.onPressToSpeakBtnTouch(v, event)
				: false;
	}

}
