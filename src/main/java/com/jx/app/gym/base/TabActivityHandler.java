/*
 * Handler for a GYMTabBaseActivity. Code 1 closes its praise dialog if it is showing, code 3 goes
 * back, and other codes are ignored.
 */
package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

class TabActivityHandler extends Handler {

	final GYMTabBaseActivity activity;

	TabActivityHandler(GYMTabBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			if ((activity.praiseDialog != null) && (activity.praiseDialog.isShowing())) {
				activity.praiseDialog.dismiss();
			}
			break;
		default:
			break;
		}
		if (msg.what == 3) {
			activity.onBackPressed();
		}

	}

}
