/*
 * Toggles the camera flashlight on each tap through CaptureActivity.toggleLight, which tracks the
 * on/off state.
 */
package com.jx.app.gym.user.ui.qrdecoding.zxing;

import android.view.View;

class LightClickListener implements View.OnClickListener {

	final CaptureActivity activity;

	LightClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleLight();
	}

}
