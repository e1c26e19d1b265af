/*
 * Main-thread handler that turns message codes into actions on one GYMBaseActivity: 1 closes the
 * praise dialog if it is showing, 5001 shows the progress dialog, 5002 closes the loading dialog
 * if it is showing, and 3 goes back.
 */
package com.jx.app.gym.base;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
	final GYMBaseActivity activity;

	BaseActivityHandler(GYMBaseActivity activity) {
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
		case 5001: // 数据加载前调用Handler
			activity.showProgressDialog();
			break;
		case 5002:
			if ((activity.loadingDialog != null) && (activity.loadingDialog.isShowing())) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
		if (msg.what == 3) {
			activity.onBackPressed();
		}

	}

}
