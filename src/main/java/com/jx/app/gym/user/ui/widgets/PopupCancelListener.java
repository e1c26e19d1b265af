/*
 * Click listener that dismisses the ActionPopupWindow it was built with.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
	final ActionPopupWindow popup;

	PopupCancelListener(ActionPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
