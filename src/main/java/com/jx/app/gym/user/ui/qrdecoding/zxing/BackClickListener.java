/*
 * Closes the scanner screen when the back control is tapped, by finishing the owning
 * CaptureActivity.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	BackClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
