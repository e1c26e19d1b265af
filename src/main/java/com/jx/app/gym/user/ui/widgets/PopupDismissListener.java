/*
 * Click listener that closes the time selector's popup, doing nothing when the popup is null or
 * already hidden.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final TimeConditionSelector selector;

	PopupDismissListener(TimeConditionSelector selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {

		if (selector.popupWindow != null && selector.popupWindow.isShowing()) {
			selector.popupWindow.dismiss();
		}

	}
}
