/*
 * Click listener that dismisses the SelectionDialog it was built with, whichever view is clicked.
 */
package com.jx.app.gym.base;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class WidgetClickListener implements View.OnClickListener {
	final GYMBaseActivity activity;
	final SelectionDialog dialog;

	WidgetClickListener(GYMBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
