/*
 * Receives broadcasts and, only for the registered error-message action, passes that intent's
 * message extra to the owning tab activity's showNotifyMst so it can be shown.
 */
package com.jx.app.gym.user.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabErrorReceiver extends BroadcastReceiver {
	final MyBaseTabActivity activity;
	TabErrorReceiver(MyBaseTabActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG")) {
			String errorMsg = intent
					.getStringExtra("KEYWORDS_REGISTED_RECEIVER_RRROR_MSG_VALUE");
			activity.showNotifyMst(errorMsg);
		}
	}
}
