/*
 * Cancel button of the scan result dialog: it only dismisses the dialog and does nothing else with
 * the activity.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.view.View;

import com.jx.app.gym.ui.widgets.SelectionDialog;

class DialogCancelListener implements View.OnClickListener {

	final CaptureActivity activity;
	final SelectionDialog dialog;

	DialogCancelListener(CaptureActivity activity, SelectionDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
