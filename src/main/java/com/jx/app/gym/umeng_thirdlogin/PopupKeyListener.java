/*
 * Closes the share popup when a back key event reaches the view it is attached to while the popup
 * is showing, and consumes that event; every other key passes on.
 */
package com.jx.app.gym.umeng_thirdlogin;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
	final SharePopupWindow popup;

    PopupKeyListener(SharePopupWindow popup) {
        this.popup = popup;
    }

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (popup != null) && popup.isShowing()) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
