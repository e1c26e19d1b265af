/*
 * Handler for a GYMFragmentBaseActivity. Code 1 closes its praise dialog if it is showing, code 3
 * goes back, and every other code is ignored.
 */
package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

class FragmentActivityHandler extends Handler {

	final GYMFragmentBaseActivity activity;

	FragmentActivityHandler(GYMFragmentBaseActivity activity) {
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
